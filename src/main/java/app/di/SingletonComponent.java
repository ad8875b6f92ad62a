/*
 * App-wide component that holds the module and a lazily created retained lifecycle. It builds
 * ActivityRetainedComponentBuilder instances that get the module and this component. DoubleCheck
 * wraps the provider factory, so the first get creates a RetainedLifecycleImpl and later calls
 * return that same instance.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.support.ActivityRetainedComponentBuilder;

public final class SingletonComponent extends SingletonComponentBase {
    /**
     * Refers to this same object and is the parent handed to each builder.
     */
    public final SingletonComponent self;
    public final AppComponent module;
    public final Provider<ActivityRetainedLifecycle> provider;

    public SingletonComponent(AppComponent module) {
        this.self = this;
        this.module = module;
        this.provider = DoubleCheck.provider(new ProviderFactory<>());
    }

    public final static class ProviderFactory<T> implements Provider<T> {
        @Override
        public final T get() {
            // The unchecked cast holds because this factory is used only as a provider of
            // ActivityRetainedLifecycle.
            return (T) new RetainedLifecycleImpl();
        }
    }

    @Override
    public final ActivityRetainedComponentBuilder activityComponentBuilder() {
        SingletonComponent singletonComponent = this.self;
        AppComponent appComponent = this.module;
        return new ActivityRetainedComponentBuilder(appComponent, singletonComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        Provider provider = this.provider;
        return (ActivityRetainedLifecycle) provider.get();
    }

}
