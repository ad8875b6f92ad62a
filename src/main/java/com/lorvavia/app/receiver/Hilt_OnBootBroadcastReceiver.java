/*
 * Injects the boot receiver's members through Hilt once, on its first broadcast, using the
 * generated component cast to BillingCallbacks. The cast of this to OnBootBroadcastReceiver throws
 * for any other subclass.
 */
package com.lorvavia.app.receiver;

import app.billing.BillingCallbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_OnBootBroadcastReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;
  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Members are injected once, on the first broadcast received.
    if (!injected) {
      synchronized (componentLock) {
        // Checked again under the lock so that two concurrent broadcasts inject only once.
        if (!injected) {
          BillingCallbacks entryPoint =
              (BillingCallbacks) BroadcastReceiverComponentManager.generatedComponent(context);
          OnBootBroadcastReceiver receiver = (OnBootBroadcastReceiver) this;
          entryPoint.injectBootReceiver(receiver);
          injected = true;
        }
      }
    }
  }
}
