/*
 * Two-argument callback that re-runs one of three modifier-only composables, chosen by kind, using
 * the Composer it receives. Every branch computes the mask the same way, by setting the lowest bit
 * of changed before updateChangedFlags; only the composable that is called differs.
 */
package app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import components.BenefitRowKt;
import components.SubscriptionHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierSwitchPresenter implements Function2 {

    /**
     * 0 selects Header, 1 selects BenefitRow, and any other value, including a negative one,
     * selects SubscriptionHeader.
     */
    public final int kind;
    public final Modifier modifier;
    public final int changed;

    public ModifierSwitchPresenter(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // Example: changed 4 becomes 5 before conversion; the other two branches do the
                // same.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SubscriptionScreenKt2.Header(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BenefitRowKt.BenefitRow(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SubscriptionHeaderKt.SubscriptionHeader(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
