/*
 * Replays one of two composables by mode: QuestionScreenKt.QuestionContent for mode 0, or
 * SelectionCardComponentKt.SelectionCard for any other mode. The three Object fields are cast per
 * branch, so their types must match the mode given to the constructor.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.lorvavia.app.domain.entity.Question;

import app.subscription.SelectionCardComponentKt;
import billing.OneTimePurchaseState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import q0.r3_2;

public final class QuestionComposable implements Function2 {
    public final int mode;
    public final Object question;
    public final Object onSelect;
    public final Object onAction;
    public final int flags;

    public QuestionComposable(Object question, Object onSelect, Object onAction, int flags, int mode) {
        this.mode = mode;
        this.question = question;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        // The cast is to Integer rather than Number, so a changed value of another Number type
        // fails here. The value itself is only unboxed and dropped.
        Integer changed = (Integer) changedArg;
        switch (mode) {
            case 0:
                changed.intValue();
                int updatedFlags = r3_2.b(this.flags | 1);
                QuestionScreenKt.QuestionContent((Question) this.question, (MutableState) this.onSelect, (MutableState) this.onAction, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                changed.intValue();
                // In this branch, question holds a OneTimePurchaseState, onSelect a String and
                // onAction a Function1, whatever the field names suggest.
                SelectionCardComponentKt.SelectionCard((OneTimePurchaseState) this.question, (String) this.onSelect, (Function1) this.onAction, composer, r3_2.b(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
