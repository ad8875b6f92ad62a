/*
 * Replays TestReviewKt.ChoiceRow with the modifier, label, index, enabled flag and progress
 * captured at construction. The incoming changed value is unboxed and discarded, and the stored
 * flags are passed instead.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressLabelComposable implements Function2 {
    public final androidx.compose.ui.Modifier state;
    public final String label;
    public final int index;
    public final boolean enabled;
    public final float progress;
    public final int flags;

    public ProgressLabelComposable(androidx.compose.ui.Modifier state, String label, int index, boolean enabled, float progress, int flags) {
        this.state = state;
        this.label = label;
        this.index = index;
        this.enabled = enabled;
        this.progress = progress;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on every call, so the flags passed never depend on the caller's changed
        // value.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TestReviewKt.ChoiceRow(this.state, this.label, this.index, this.enabled, this.progress, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
