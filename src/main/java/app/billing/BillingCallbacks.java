/*
 * A one-method interface that takes the boot broadcast receiver, so an implementation can fill its
 * fields.
 */
package app.billing;

import com.lorvavia.app.receiver.OnBootBroadcastReceiver;

/**
 * Sets the dependencies on the boot receiver.
 */
public interface BillingCallbacks {
    void injectBootReceiver(OnBootBroadcastReceiver bootBroadcastReceiver);
}
