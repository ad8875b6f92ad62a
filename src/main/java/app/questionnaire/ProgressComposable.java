/*
 * Replays a GroupQuestionnairesScreenKt.ProgressCard call with the modifier, index, progress,
 * enabled flag and action captured at construction. The incoming changed value is discarded on
 * every invocation.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressComposable implements Function2 {
    public final androidx.compose.ui.Modifier state;
    public final int index;
    public final float progress;
    public final boolean enabled;
    public final Function0 onAction;
    /**
     * Captured once. Each invocation recomputes updatedFlags from this value, so every replay
     * passes the same flags.
     */
    public final int flags;

    public ProgressComposable(androidx.compose.ui.Modifier state, int index, float progress, boolean enabled, Function0 onAction, int flags) {
        this.state = state;
        this.index = index;
        this.progress = progress;
        this.enabled = enabled;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed argument is discarded. The captured flags with bit 0 forced on go through
        // updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The final argument is a constant 0, independent of anything captured. The stored flags
        // feed only the slot after the composer.
        GroupQuestionnairesScreenKt.ProgressCard(this.state, this.index, this.progress, this.enabled, this.onAction, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
