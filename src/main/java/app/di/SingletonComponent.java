package app.di;

import app.hilt.ActivityRetainedLifecycleImpl;
import app.inject.DoubleCheck;
import app.inject.Provider;
import app.lifecycle.ActivityRetainedLifecycle;
import app.support.ActivityRetainedComponentBuilder;

public final class SingletonComponent extends SingletonComponentBase {
    public final SingletonComponent self;
    public final AppComponent module;
    public final Provider<ActivityRetainedLifecycle> provider;

    public SingletonComponent(AppComponent module) {
        this.self = this;
        this.module = module;
        // ProviderFactory makes a new lifecycle on every get(). The DoubleCheck wrapper decides
        // whether getLifecycle returns a shared one.
        this.provider = DoubleCheck.provider(new ProviderFactory<>());
    }

    public final static class ProviderFactory<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new ActivityRetainedLifecycleImpl();
        }
    }

    @Override
    public final ActivityRetainedComponentBuilder builder() {
        SingletonComponent singletonComponent = this.self;
        AppComponent appComponent = this.module;
        return new ActivityRetainedComponentBuilder(appComponent, singletonComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getLifecycle() {
        Provider provider = this.provider;
        return (ActivityRetainedLifecycle) provider.get();
    }

}
