/*
 * Listener that calls inject on the wrapped base activity when its context becomes available; the
 * context argument itself is not used.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorvavia.app.Hilt_BaseActivity;

public final class BaseActivityCallback implements OnContextAvailableListener {
    public final Hilt_BaseActivity activity;

    public BaseActivityCallback(Hilt_BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
