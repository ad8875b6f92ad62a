/*
 * Two-argument callback that re-runs the Footer composable with the captured modifier and the
 * Composer it receives.
 */
package app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierPresenter
implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public ModifierPresenter(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Sets the lowest bit of the stored mask before updateChangedFlags, for example changed 2
        // gives 3.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SubscriptionScreenKt2.Footer(this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
