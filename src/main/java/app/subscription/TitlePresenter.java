/*
 * Two-argument callback that re-runs SubscriptionScreenKt2.BenefitRow with the captured modifier,
 * title, subtitle and style, using the Composer it receives.
 */
package app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitlePresenter
implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int style;
    public final int changed;

    public TitlePresenter(Modifier modifier, String title, String subtitle, int style, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Sets the lowest bit of the stored mask before updateChangedFlags, for example changed 4
        // becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String subtitle = this.subtitle;
        int style = this.style;
        // The trailing 0 is passed as BenefitRow's last integer argument on every call, whatever
        // the stored fields hold.
        SubscriptionScreenKt2.BenefitRow(this.modifier, this.title, subtitle, style, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
