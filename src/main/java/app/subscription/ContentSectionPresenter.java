/*
 * Two-argument callback that re-runs the SubscriptionContent composable with the values captured
 * at construction and the Composer it is given. Every captured value is passed through unchanged
 * except the two flag masks, which go through updateChangedFlags on each call.
 */
package app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import billing.FeatureFlagState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSectionPresenter
implements Function2 {
    public final Map args;
    public final String title;
    public final String subtitle;
    public final long durationMillis;
    public final FeatureFlagState settings;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final Function1 onValue;
    public final Function0 onClick;
    public final Function0 onCancel;
    public final int flags;
    /**
     * Second mask, kept apart from flags because SubscriptionContent takes two mask arguments.
     */
    public final int changedFlags;

    public ContentSectionPresenter(Map args, String title, String subtitle, long durationMillis, FeatureFlagState settings, Function1 onSelect, Function1 onChange, Function0 onDismiss, Function1 onValue, Function0 onClick, Function0 onCancel, int flags, int changedFlags) {
        this.args = args;
        this.title = title;
        this.subtitle = subtitle;
        this.durationMillis = durationMillis;
        this.settings = settings;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onValue = onValue;
        this.onClick = onClick;
        this.onCancel = onCancel;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Only the first mask gets its lowest bit set before conversion, for example flags 6
        // becomes 7; changedFlags goes through updateChangedFlags without that bit.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        // Arguments are positional and must follow SubscriptionContent's parameter order, with the
        // composer and both masks last.
        SubscriptionScreenKt2.SubscriptionContent(this.args, this.title, this.subtitle, this.durationMillis, this.settings, this.onSelect, this.onChange, this.onDismiss, this.onValue, this.onClick, this.onCancel, composer, updatedFlags, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
