/*
 * Base service that, on its first onCreate, injects the LoaderForegroundService subclass through
 * the lazily built component, cast to ServiceInjector, before the parent lifecycle starts.
 */
package com.lorvavia.app.service;

import androidx.lifecycle.LifecycleService;

import n8.ServiceInjector;

import se.ComponentManager;

import ve.GeneratedComponent;

public abstract class Hilt_LoaderForegroundService extends LifecycleService implements GeneratedComponent {
  public volatile ComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  // Lazily creates the component manager with double-checked locking
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.getComponent();
  }

  @Override
  public void onCreate() {
    // The injected flag limits injection to one run, even if onCreate is entered again.
    if (!injected) {
      injected = true;
      ((ServiceInjector) generatedComponent()).inject(((LoaderForegroundService) this));
    }
    // Injection comes first, so the fields are already set when LifecycleService.onCreate runs.
    super.onCreate();
  }
}
