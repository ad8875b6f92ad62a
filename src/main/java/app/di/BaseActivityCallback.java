package app.di;

import androidx.activity.ComponentActivity;

import app.contextaware.ContextListener;
import com.lorvavia.app.Hilt_BaseActivity;

/**
 * Runs injection once the activity's context is available.
 */
public final class BaseActivityCallback implements ContextListener {
    public final Hilt_BaseActivity activity;

    public BaseActivityCallback(Hilt_BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity context) {
        this.activity.inject();
    }
}
