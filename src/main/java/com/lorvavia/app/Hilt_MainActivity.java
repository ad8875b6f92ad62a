/*
 * An abstract activity base that registers a MainActivityCallback when it is constructed. Its
 * inject() passes the instance to the MainActivityInjector component.
 */
package com.lorvavia.app;

import app.di.MainActivityCallback;
import app.di.MainActivityInjector;

public abstract class Hilt_MainActivity extends BaseActivity {

  public boolean injected2 = false;

  // Hilt generated class
  public Hilt_MainActivity() {
    addOnContextAvailableListener(
        new MainActivityCallback(this));
  }

  @Override
  public final void inject() {
    if (!injected2) {
      // The flag is set before injecting, so repeat calls skip injection, and clearing the public
      // flag re-enables it. The cast of this throws ClassCastException unless the instance is a
      // MainActivity.
      injected2 = true;
      // Generated component interface
      ((MainActivityInjector) generatedComponent())
          .injectMainActivity((MainActivity) this);
    }
  }
}
