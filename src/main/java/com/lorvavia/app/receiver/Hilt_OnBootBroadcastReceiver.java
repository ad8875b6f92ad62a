package com.lorvavia.app.receiver;

import injectors.OnBootReceiverEntryPoint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.perf.util.a_2;

/**
 * Members are injected at most once per receiver instance, using double-checked locking on
 * componentLock.
 */
public abstract class Hilt_OnBootBroadcastReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;
  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Members are injected once, on the first broadcast received.
    if (!injected) {
      // The second check under the lock stops two concurrent broadcasts from injecting twice.
      synchronized (componentLock) {
        if (!injected) {
          OnBootReceiverEntryPoint entryPoint =
              (OnBootReceiverEntryPoint) a_2.h(context);
          OnBootBroadcastReceiver receiver = (OnBootBroadcastReceiver) this;
          entryPoint.inject(receiver);
          // This is set only after inject returns, so a failed injection is retried on the next
          // broadcast.
          injected = true;
        }
      }
    }
  }
}
