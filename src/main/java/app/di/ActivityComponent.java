package app.di;

import app.collect.ImmutableMap;
import app.collect.MapBuilder;
import app.hilt.ComponentBuilder;
import app.inject.MapFactory;
import app.support.Preconditions;
import com.lorvavia.app.BaseActivity;
import com.lorvavia.app.MainActivity;

public final class ActivityComponent extends ActivityComponentBase {
    public final AppComponent module;
    public final SingletonComponent parent;

    public ActivityComponent(AppComponent module, SingletonComponent parent) {
        this.module = module;
        this.parent = parent;
    }

    @Override
    public final ComponentBuilder builder() {
        // Each call builds a fresh map factory and service holder.
        MapFactory classesMapFactory = this.createMapFactory();
        SingletonComponent singletonComponent = this.parent;
        AppComponent appComponent = this.module;
        return new ComponentBuilder(
            classesMapFactory,
            new ServiceHolder(appComponent, singletonComponent)
        );
    }

    public static final class Defaults {
        public static final int SCOPE = 0;
    }

    @Override
    public final MapFactory createMapFactory() {
        // The expected size must stay equal to the number of puts below; change both together when
        // a key is added.
        Preconditions.checkNonNegative(11, "expectedSize");
        MapBuilder.Builder mapBuilder = new MapBuilder.Builder<>(11);
        mapBuilder.put("g7.b", true);
        mapBuilder.put("g7.d", true);
        mapBuilder.put("s7.u", true);
        mapBuilder.put("y7.s0", true);
        mapBuilder.put("g7.a0", true);
        mapBuilder.put("m8.m0", true);
        mapBuilder.put("g7.d0", true);
        mapBuilder.put("com.lorvavia.app.QuestionnairesViewModel", true);
        mapBuilder.put("g7.f0", true);
        mapBuilder.put("g7.i0", true);
        mapBuilder.put("g7.p0", true);
        ImmutableMap classesMap = mapBuilder.build(true);
        return new MapFactory<>(classesMap);
    }

    @Override
    public final void injectBaseActivity(BaseActivity baseActivity) {
        // Each injection calls get() on the provider, so whether activities share one engine
        // depends on that provider.
        baseActivity.analyticsEngine = module.analyticsEngineProvider.get();
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        mainActivity.analyticsEngine = module.analyticsEngineProvider.get();
    }

    @Override
    public final ServiceHolder getServiceHolder() {
        SingletonComponent singletonComponent = this.parent;
        AppComponent appComponent = this.module;
        return new ServiceHolder(appComponent, singletonComponent);
    }

}
