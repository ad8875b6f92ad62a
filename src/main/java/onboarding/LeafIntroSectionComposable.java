/*
 * Function2 that, when Compose invokes it with a Composer, redraws LeafIntroSection with the
 * captured modifier and enabled flag, then returns Unit.
 */
package onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.onboarding4.OnboardingScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeafIntroSectionComposable implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    /**
     * The original change bits are kept as given and adjusted only when invoke runs.
     */
    public final int changed;

    public LeafIntroSectionComposable(Modifier modifier, boolean enabled, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OnboardingScreensKt.LeafIntroSection(this.modifier, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
