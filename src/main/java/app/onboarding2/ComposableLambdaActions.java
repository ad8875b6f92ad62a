/*
 * Captures every argument of a SubscriptionFooter call: two product states, the feature flag
 * state, the selected id and four callbacks. Compose can then replay the call with a fresh
 * Composer when the recompose scope restarts.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import billing.FeatureFlagState;
import billing.ProductState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes SubscriptionFooter. */
public final class ComposableLambdaActions implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final ProductState first;

    public final ProductState second;

    public final FeatureFlagState flagState;

    public final String selected;

    public final Function1 onSelect;

    public final Function0 onContinue;

    public final Function0 onTermsClick;

    public final Function0 onPrivacyClick;

    /**
     * Changed-parameter mask from the call that created this lambda; it is reused on every
     * restart, with the force bit added in invoke.
     */
    public final int changed;

    public ComposableLambdaActions(androidx.compose.ui.Modifier modifier, ProductState first, ProductState second, FeatureFlagState flagState, String selected, Function1 onSelect, Function0 onContinue, Function0 onTermsClick, Function0 onPrivacyClick, int changed) {
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.flagState = flagState;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onContinue = onContinue;
        this.onTermsClick = onTermsClick;
        this.onPrivacyClick = onPrivacyClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 requests forced recomposition, and updateChangedFlags converts the saved
        // mask. The Integer passed to invoke is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        Function0 function0 = this.onTermsClick;
        Function0 function02 = this.onPrivacyClick;
        // Terms handler goes before privacy handler; both are Function0, so swapping them would
        // still compile but wire the links to the wrong actions.
        SubscriptionScreenKt.SubscriptionFooter(this.modifier, this.first, this.second, this.flagState, this.selected, this.onSelect, this.onContinue, function0, function02, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
