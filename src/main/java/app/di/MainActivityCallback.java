package app.di;

import androidx.activity.ComponentActivity;

import app.contextaware.ContextListener;
import com.lorvavia.app.Hilt_MainActivity;

/**
 * Runs injection once the main activity's context is available.
 */
public final class MainActivityCallback implements ContextListener {
    public final Hilt_MainActivity activity;

    public MainActivityCallback(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity context) {
        this.activity.inject();
    }
}
