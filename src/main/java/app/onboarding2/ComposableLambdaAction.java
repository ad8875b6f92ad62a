/*
 * Captures the arguments of one TermsLink call so Compose can rerun it when its scope restarts.
 * Invoke takes the Composer and replays the call with the saved modifier, text and click handler.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes TermsLink. */
public final class ComposableLambdaAction implements Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public final String text;

    public final Function0 onClick;

    public final int changed;

    public ComposableLambdaAction(androidx.compose.ui.Modifier modifier, String text, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs in bit 0, which Compose treats as forcing the restart, before updateChangedFlags
        // adjusts the saved mask. The Integer argument is unboxed but not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        SubscriptionScreenKt.TermsLink(this.modifier, this.text, this.onClick, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
