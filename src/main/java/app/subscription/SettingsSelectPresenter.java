/*
 * Two-argument callback that re-runs ProductItem with the captured product state, mutable state,
 * title, subtitle and selection callback, using the Composer it receives.
 */
package app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import billing.ProductState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSelectPresenter
implements Function2 {
    public final ProductState settings;
    public final String title;
    public final MutableState state;
    public final String subtitle;
    public final Function1 onSelect;
    public final int changed;

    public SettingsSelectPresenter(ProductState settings, MutableState state, String title, String subtitle, Function1 onSelect, int changed) {
        this.settings = settings;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Sets the lowest bit of the stored mask before updateChangedFlags, so changed 2 becomes
        // 3.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments are positional; the order here must match ProductItem's parameters.
        SubscriptionScreenKt2.ProductItem(this.settings, this.state, this.title, this.subtitle, this.onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
