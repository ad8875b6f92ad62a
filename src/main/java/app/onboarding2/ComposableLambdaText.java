/*
 * Replays a BenefitItem call with the captured modifier, title, text and icon resource id when
 * Compose restarts the scope.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes BenefitItem. */
public final class ComposableLambdaText implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final String title;

    public final String text;

    public final int iconRes;

    public final int changed;

    public ComposableLambdaText(androidx.compose.ui.Modifier modifier, String title, String text, int iconRes, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.text = text;
        this.iconRes = iconRes;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 requests a forced rerun, and updateChangedFlags converts the saved mask; the
        // Integer argument to invoke is unboxed and unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        String str = this.text;
        int iconRes = this.iconRes;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // Title comes before text; both are Strings, so reordering would compile but hand
        // BenefitItem the wrong values. The trailing 0 is passed on every rerun.
        SubscriptionScreenKt.BenefitItem(modifier, this.title, str, iconRes, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
