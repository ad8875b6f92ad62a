/*
 * Reruns BenefitsList with its captured modifier when Compose restarts the scope, passing along
 * the Composer it receives.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes BenefitsList. */
public final class ComposableLambdaModifier implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final int changed;

    public ComposableLambdaModifier(androidx.compose.ui.Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set so the rerun is forced, and updateChangedFlags converts the saved mask. The
        // Integer argument to invoke is unboxed and discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;

        SubscriptionScreenKt.BenefitsList(modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
