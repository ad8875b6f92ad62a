/*
 * Builds an ActivityComponent from the module and parent it was constructed with. The activity
 * passed in is not kept, so every component built from one builder gets the same two inputs.
 */
package app.support;

import android.app.Activity;
import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.SingletonComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component under the retained component it was made from.
 */
public final class ActivityRetainedComponentBuilder implements ActivityComponentBuilder {
    private final AppComponent module;
    private final SingletonComponent parent;

    public ActivityRetainedComponentBuilder(AppComponent module, SingletonComponent parent) {
        this.module = module;
        this.parent = parent;
    }

    @Override
    public ActivityRetainedComponentBuilder activity(Activity activity) {
        // The activity is ignored and the builder returns itself, so chained calls before build
        // still work.
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each call makes a new component; none is cached.
        return new ActivityComponent(module, parent);
    }
}
