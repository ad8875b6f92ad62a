/*
 * Runs injection for the splash activity at most once, when its context becomes available. The
 * first call sets the injected flag and resolves the generated component, and later calls do
 * nothing. Nothing is assigned to the activity.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorvavia.app.Hilt_SplashActivity;
import com.lorvavia.app.SplashActivity;

public final class SplashActivityCallback implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

    public SplashActivityCallback(Hilt_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SplashActivity hilt_splashActivity = this.activity;
        // Because the flag is checked and set before any other step, repeated context callbacks
        // are no-ops.
        if (!hilt_splashActivity.injected) {
            hilt_splashActivity.injected = true;
            // nothing is injected into the splash screen; the component is only resolved
            ToggleViewStateHolder component = (ToggleViewStateHolder) hilt_splashActivity.generatedComponent();
            SplashActivity splashActivity = (SplashActivity) hilt_splashActivity;
        }
    }
}
