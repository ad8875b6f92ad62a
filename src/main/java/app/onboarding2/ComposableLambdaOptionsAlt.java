/*
 * Captures a PlanSelector call, with the same fields as ComposableLambdaOptions: modifier, two
 * product states, enabled flag, selected id, and select and toggle callbacks. Compose can then
 * rerun it with a fresh Composer when the scope restarts.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import billing.ProductState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes PlanSelector. */
public final class ComposableLambdaOptionsAlt implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final ProductState first;

    public final ProductState second;

    public final boolean enabled;

    public final String selected;

    public final Function1 onSelect;

    public final Function1 onToggle;

    public final int changed;

    public ComposableLambdaOptionsAlt(androidx.compose.ui.Modifier modifier, ProductState first, ProductState second, boolean enabled, String selected, Function1 onSelect, Function1 onToggle, int changed) {
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces the rerun, and updateChangedFlags converts the saved mask; the second
        // invoke argument is unboxed only.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        Function1 function1 = this.onToggle;
        // Makes the same call as ComposableLambdaOptions. onSelect precedes onToggle, and both are
        // Function1, so a swapped order would compile yet misroute the callbacks.
        SubscriptionScreenKt.PlanSelector(this.modifier, this.first, this.second, this.enabled, this.selected, this.onSelect, function1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
