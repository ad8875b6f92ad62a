/*
 * Builds the retained component from the app's AppComponent. The constructor keeps the
 * AppComponent, savedStateHandleHolder returns the same builder so calls can chain, and build
 * wraps the kept AppComponent.
 */
package com.lorvavia.app.compose.layout;

import app.di.AppComponent;
import app.di.SingletonComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the retained component that outlives configuration changes of one activity.
 */
public final class ComponentBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponent module;

    public ComponentBuilder(AppComponent module) {
        this.module = module;
    }

    @Override
    public ComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public SingletonComponent build() {
        // Each call makes a new SingletonComponent over the same AppComponent.
        return new SingletonComponent(module);
    }
}
