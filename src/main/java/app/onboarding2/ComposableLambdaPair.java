/*
 * Captures two product states, the selected id and a select callback so Compose can rerun PlanItem
 * with a new Composer when its scope restarts.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import billing.ProductState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes PlanItem. */
public final class ComposableLambdaPair implements Function2 {
    public final ProductState first;
    public final ProductState second;

    public final String selected;

    public final Function1 onSelect;

    public final int changed;

    public ComposableLambdaPair(ProductState first, ProductState second, String selected, Function1 onSelect, int changed) {
        this.first = first;
        this.second = second;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 to force the rerun and converts the mask through updateChangedFlags; the
        // second invoke argument is unboxed only.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        // States pass in captured order, first then second.
        SubscriptionScreenKt.PlanItem(this.first, this.second, this.selected, this.onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
