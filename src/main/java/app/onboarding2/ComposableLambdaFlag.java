/*
 * Replays a FreeTrialToggle call with the captured modifier, enabled flag and toggle callback
 * whenever Compose restarts the scope and supplies a Composer.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes FreeTrialToggle. */
public final class ComposableLambdaFlag implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final Function1 onToggle;

    public final int changed;

    public ComposableLambdaFlag(androidx.compose.ui.Modifier modifier, boolean enabled, Function1 onToggle, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The mask gains the force bit before conversion, so the rerun recomposes even when the
        // captured arguments are unchanged. The Integer argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SubscriptionScreenKt.FreeTrialToggle(this.modifier, this.enabled, this.onToggle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
