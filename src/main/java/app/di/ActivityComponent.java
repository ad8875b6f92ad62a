/*
 * Activity-level dependency component built from the app module and the singleton parent. It
 * supplies the set of view model class keys used by the default view model factory and injects the
 * analytics engine into the base and main activities. It also builds ServiceHolder instances for
 * the view model layer. Each factory or builder call creates a new ServiceHolder from the same
 * module and parent.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import com.lorvavia.app.BaseActivity;
import com.lorvavia.app.MainActivity;

public final class ActivityComponent extends ActivityComponentBase {
    /**
     * Source of the providers used for injection.
     */
    public final AppComponent module;
    public final SingletonComponent parent;

    public ActivityComponent(AppComponent module, SingletonComponent parent) {
        this.module = module;
        this.parent = parent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Map<Class<?>, Boolean> classesMapFactory = this.getViewModelKeys();
        SingletonComponent singletonComponent = this.parent;
        AppComponent appComponent = this.module;
        // The factory gets the view model key map and a fresh ServiceHolder over the same module
        // and parent.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            classesMapFactory,
            new ServiceHolder(appComponent, singletonComponent)
        );
    }

    public static final class Defaults {
        public static final int SCOPE = 0;
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size of 12 matches the twelve entries. buildOrThrow fails if the same name
        // is put twice, and LazyClassKeyMap exposes the string keys as class keys.
        ImmutableMap.Builder<String, Boolean> mapBuilder = ImmutableMap.builderWithExpectedSize(12);
        mapBuilder.put("di.BaseActivityViewModel", true);
        mapBuilder.put("app.di.DMVPracticeRoutesViewModel", true);
        mapBuilder.put("app.onboarding4.CoSViewModel", true);
        mapBuilder.put("app.drivingroute.ui.DrivingRouteTestsViewModel", true);
        mapBuilder.put("app.di.ToggleSubscriptionViewModel", true);
        mapBuilder.put("app.onboarding2.OnboardingToggleSubscriptionViewModel", true);
        mapBuilder.put("app.di.HintsViewModel", true);
        mapBuilder.put("com.lorvavia.app.QuestionnairesViewModel", true);
        mapBuilder.put("app.di.ConfigViewModel", true);
        mapBuilder.put("app.di.SettingsViewModel", true);
        mapBuilder.put("app.di.SubscriptionViewModel", true);
        mapBuilder.put("app.di.ReminderViewModel", true);
        ImmutableMap<String, Boolean> classesMap = mapBuilder.buildOrThrow();
        return LazyClassKeyMap.of(classesMap);
    }

    @Override
    public final void injectBaseActivity(BaseActivity baseActivity) {
        // The analytics engine is taken from the module's provider at each injection.
        baseActivity.analyticsEngine = module.getAnalyticsEngineProvider().get();
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        mainActivity.analyticsEngine = module.getAnalyticsEngineProvider().get();
    }

    @Override
    public final ServiceHolder getViewModelComponentBuilder() {
        SingletonComponent singletonComponent = this.parent;
        AppComponent appComponent = this.module;
        return new ServiceHolder(appComponent, singletonComponent);
    }

}
