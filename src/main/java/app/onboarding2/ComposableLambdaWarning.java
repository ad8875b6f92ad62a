/*
 * Reruns OnboardingToggleWarningSheet with the captured warning screen and close callback when
 * Compose restarts the scope, passing along the Composer it is given.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.layout.OnboardingToggleWarningSheetKt;
import com.lorvavia.app.ui.screen.navigation.Screen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes the onboarding toggle warning sheet. */
public final class ComposableLambdaWarning implements Function2 {
    public final Screen.OnboardingToggleWarning warning;

    public final Function0 onClose;

    public final int changed;

    /**
     * Stores the screen object and callback as given; neither is checked for null.
     */
    public ComposableLambdaWarning(Screen.OnboardingToggleWarning warning, Function0 onClose, int changed) {
        this.warning = warning;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 to force the rerun and converts the mask with updateChangedFlags; the Integer
        // argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Screen.OnboardingToggleWarning warning = this.warning;

        OnboardingToggleWarningSheetKt.OnboardingToggleWarningSheet(warning, this.onClose, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
