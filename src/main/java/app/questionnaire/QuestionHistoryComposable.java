/*
 * Replays TestReviewKt.QuestionResultCard for one question, using the question, its index, its
 * QuestionHistory and a four-argument callback captured at construction.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;

import com.lorvavia.app.domain.entity.Question;
import com.lorvavia.app.domain.entity.QuestionHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class QuestionHistoryComposable implements Function2 {
    public final Question question;
    /**
     * Passed through as given, with no range check here.
     */
    public final int index;
    public final QuestionHistory history;
    /**
     * A Function4 forwarded unchanged as the card's fourth argument; this class never invokes it.
     */
    public final kotlin.jvm.functions.Function4 state;
    public final int flags;

    public QuestionHistoryComposable(Question question, int index, QuestionHistory history, kotlin.jvm.functions.Function4 state, int flags) {
        this.question = question;
        this.index = index;
        this.history = history;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed argument is unused. The captured flags with bit 0 set go through updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Each replay uses the same final captured objects, so showing different data requires a
        // new instance.
        TestReviewKt.QuestionResultCard(this.question, this.index, this.history, this.state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
