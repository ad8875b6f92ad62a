/*
 * Replays a LifetimeOption call with the captured one-time purchase state, selected id and select
 * callback whenever Compose restarts the scope.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import billing.OneTimePurchaseState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes LifetimeOption with the captured arguments. */
public final class ComposableLambdaSingle implements Function2 {
    public final OneTimePurchaseState state;

    public final int changed;

    public final String selected;

    public final Function1 onSelect;

    /**
     * changed is the last constructor parameter, even though the field is declared second.
     */
    public ComposableLambdaSingle(OneTimePurchaseState state, String selected, Function1 onSelect, int changed) {
        this.state = state;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Forces the rerun by setting bit 0 before updateChangedFlags converts the mask; the
        // Integer argument is dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SubscriptionCardsKt.LifetimeOption(this.state, this.selected, this.onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
