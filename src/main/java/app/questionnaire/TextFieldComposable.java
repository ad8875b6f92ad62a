/*
 * Replays TestReviewKt.AnswerResultRow, whatever the class name suggests, with three captured
 * strings and a boolean. The incoming changed value is discarded, and the stored flags with bit 0
 * set go through updateChangedFlags.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldComposable implements Function2 {
    public final String text;
    public final String label;
    public final String hint;
    public final boolean enabled;
    public final int flags;

    public TextFieldComposable(String text, String label, String hint, boolean enabled, int flags) {
        this.text = text;
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The three strings are passed by position as text, label and hint, so swapping
        // constructor arguments swaps what each slot receives.
        TestReviewKt.AnswerResultRow(this.text, this.label, this.hint, this.enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
