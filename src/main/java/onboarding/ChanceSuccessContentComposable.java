/*
 * Function2 that Compose calls with a Composer to redraw
 * OnboardingScreenKtKt.ChanceSuccessContent, using the modifier and index captured at
 * construction, and returns Unit.
 */
package onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.onboarding4.OnboardingScreenKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChanceSuccessContentComposable implements Function2 {

    public final Modifier modifier;
    public final int index;
    /**
     * The caller's original change bits are stored once and reused on every redraw.
     */
    public final int changed;

    public ChanceSuccessContentComposable(Modifier modifier, int index, int changed) {
        this.modifier = modifier;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OnboardingScreenKtKt.ChanceSuccessContent(this.modifier, this.index, composer, flags);
        return Unit.INSTANCE;
    }
}
