/*
 * Holds the arguments of one QuestionScreenKt.AnswerList call and replays that call each time it
 * is invoked with a Composer and a changed value. The items, the two MutableState holders, the
 * content lambda and the action are the same objects on every replay.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ExamListComposable implements Function2 {
    public final List items;
    public final MutableState onSelect;
    public final MutableState onDismiss;
    public final Function2 content;
    public final Function0 onAction;
    /**
     * Flags captured at construction. Invoke never reads the incoming changed argument, so this
     * value is the only flag input passed on to AnswerList.
     */
    public final int flags;

    public ExamListComposable(List items, MutableState onSelect, MutableState onDismiss, Function2 content, Function0 onAction, int flags) {
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed argument is discarded. The stored flags with bit 0 set go through updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        QuestionScreenKt.AnswerList(this.items, this.onSelect, this.onDismiss, this.content, this.onAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
