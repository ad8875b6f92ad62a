/*
 * Function2 that, when Compose invokes it with a Composer, redraws PercentageWithLeaves with the
 * captured index, flag and Animatable state, then returns Unit.
 */
package onboarding;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.onboarding4.OnboardingScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PercentageWithLeavesComposable implements Function2 {

    public final int index;
    public final boolean flag;
    /**
     * The same Animatable instance is passed on every redraw, so its current animation value
     * carries across restarts.
     */
    public final Animatable state;
    public final int changed;

    public PercentageWithLeavesComposable(int index, boolean flag, Animatable state, int changed) {
        this.index = index;
        this.flag = flag;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        OnboardingScreensKt.PercentageWithLeaves(index, flag, state, composer, flags);
        return Unit.INSTANCE;
    }
}
