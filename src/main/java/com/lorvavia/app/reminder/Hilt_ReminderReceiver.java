/*
 * Injects the reminder receiver's members through Hilt once, on its first broadcast, using the
 * generated component cast to ReminderCallbacks. The cast of this to ReminderReceiver throws for
 * any other subclass.
 */
package com.lorvavia.app.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.reminder.ReminderCallbacks;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_ReminderReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;
  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Members are injected once, on the first broadcast received.
    if (!injected) {
      synchronized (componentLock) {
        // Checked again under the lock so that two concurrent broadcasts inject only once.
        if (!injected) {
          ReminderCallbacks entryPoint =
              (ReminderCallbacks) BroadcastReceiverComponentManager.generatedComponent(context);
          ReminderReceiver receiver = (ReminderReceiver) this;
          entryPoint.injectReminderReceiver(receiver);
          injected = true;
        }
      }
    }
  }
}
