/*
 * Captures the thirteen arguments of a SubscriptionContent call, plus two changed masks, so
 * Compose can rerun the call with a new Composer when the scope restarts. The arguments are
 * product states, selection, a long time value, flag state, an enabled flag and seven callbacks.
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

/** Restart lambda that recomposes SubscriptionContent. */
public final class ComposableLambdaLarge implements Function2 {
    public final ProductState first;

    public final ProductState second;

    public final String selected;

    public final long time;

    public final FeatureFlagState flagState;

    public final boolean enabled;

    public final Function1 onSelect;

    public final Function1 onToggle;

    public final Function0 onClose;

    public final Function1 onPlanClick;

    public final Function0 onContinue;

    public final Function0 onTermsClick;

    public final Function0 onPrivacyClick;

    public final int changed;

    /**
     * Second changed mask, passed as the final argument; unlike changed, it is converted without
     * the force bit.
     */
    public final int changed1;

    public ComposableLambdaLarge(ProductState first, ProductState second, String selected, long time, FeatureFlagState flagState, boolean enabled, Function1 onSelect, Function1 onToggle, Function0 onClose, Function1 onPlanClick, Function0 onContinue, Function0 onTermsClick, Function0 onPrivacyClick, int changed, int changed1) {
        this.first = first;
        this.second = second;
        this.selected = selected;
        this.time = time;
        this.flagState = flagState;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onClose = onClose;
        this.onPlanClick = onPlanClick;
        this.onContinue = onContinue;
        this.onTermsClick = onTermsClick;
        this.onPrivacyClick = onPrivacyClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 0, the force flag; updateChangedFlags converts the second
        // as saved. The Integer argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);

        Function0 function0 = this.onTermsClick;
        Function0 function02 = this.onPrivacyClick;
        // Argument order matches the constructor, with the terms handler before the privacy
        // handler and the two converted masks last; the Function0 and Function1 callbacks would
        // accept a reorder silently.
        SubscriptionScreenKt.SubscriptionContent(this.first, this.second, this.selected, this.time, this.flagState, this.enabled, this.onSelect, this.onToggle, this.onClose, this.onPlanClick, this.onContinue, function0, function02, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
