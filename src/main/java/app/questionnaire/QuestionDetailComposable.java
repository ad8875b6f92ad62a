/*
 * Replays QuestionScreenKt.AnswerOption with a modifier, a MutableState, a question and two
 * strings captured at construction. It passes the stored flags, with bit 0 set, through
 * updateChangedFlags instead of using the incoming changed value.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.lorvavia.app.domain.entity.Question;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class QuestionDetailComposable implements Function2 {
    public final androidx.compose.ui.Modifier state;
    /**
     * Despite its name this field holds a MutableState, which is passed straight through as
     * AnswerOption's second argument.
     */
    public final MutableState viewModel;
    public final Question question;
    public final String title;
    public final String subtitle;
    public final int flags;

    public QuestionDetailComposable(androidx.compose.ui.Modifier state, MutableState viewModel, Question question, String title, String subtitle, int flags) {
        this.state = state;
        this.viewModel = viewModel;
        this.question = question;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The trailing 0 is a constant final argument, so every replay passes the same value
        // whatever was captured.
        QuestionScreenKt.AnswerOption(this.state, this.viewModel, this.question, this.title, this.subtitle, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
