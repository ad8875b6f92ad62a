/*
 * Listener that calls inject on the wrapped main activity when its context becomes available; the
 * context argument itself is not used.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorvavia.app.Hilt_MainActivity;

public final class MainActivityCallback implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainActivityCallback(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
