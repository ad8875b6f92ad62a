/*
 * Function2 that, when Compose invokes it with a Composer, redraws ContinueButton with the
 * captured enabled state and dismiss callback, then returns Unit.
 */
package onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.onboarding4.OnboardingScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContinueButtonComposable implements Function2 {

    public final boolean enabled;
    /**
     * Handed to ContinueButton unchanged; this wrapper never calls it.
     */
    public final Function0 onDismiss;
    public final int changed;

    public ContinueButtonComposable(boolean enabled, Function0 onDismiss, int changed) {
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OnboardingScreensKt.ContinueButton(this.enabled, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
