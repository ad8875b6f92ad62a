/*
 * Bundles three unrelated no-argument actions behind one class, selected by the mode given at
 * construction, with value cast to a different type in each. Mode 0 checks that a string is
 * non-empty, mode 1 turns a list of answered questions into a ProgressState, and any other mode
 * opens the privacy-policy page using value as a Context.
 */
package app.onboarding;

import android.content.Context;

import app.questionnaire.ProgressState;
import com.lorvavia.app.domain.entity.Question;
import com.lorvavia.app.domain.entity.QuestionHistory;
import com.lorvavia.app.ui.screen.navigation.AppNavigationKt;

import kotlin.jvm.functions.Function0;
import java.util.List;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.Pair;
import kotlin.Unit;

public final class MultiActionLambda implements Function0 {
    public final Object value;
    public final int mode;

    public MultiActionLambda(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Returns a boxed Boolean; value must be a String here.
                return ((String) value).length() > 0;
            case 1:
                int correct = 0;
                int incorrect = 0;
                // The counts live in fresh snapshot int states created on each call, so nothing
                // carries over between invocations.
                MutableIntState correctState = SnapshotIntStateKt.mutableIntStateOf(correct);
                MutableIntState incorrectState = SnapshotIntStateKt.mutableIntStateOf(incorrect);
                for (Pair questionToQuestionHistoryPairState : (List<Pair>) ((MutableState) value).getValue()) {
                    QuestionHistory questionHistory = (QuestionHistory) questionToQuestionHistoryPairState.getFirst();
                    Question question = (Question) questionToQuestionHistoryPairState.getSecond();
                    // Each pair's first element is read as the QuestionHistory whose
                    // isAnswerCorrect picks which counter grows.
                    if (questionHistory.isAnswerCorrect()) {
                        var correctCount = correctState.getIntValue();
                        correctCount += 1;
                        correctState.setIntValue(correctCount);
                    } else {
                        var incorrectCount = incorrectState.getIntValue();
                        incorrectCount += 1;
                        incorrectState.setIntValue(incorrectCount);
                    }
                }

                float correctValue = correctState.getIntValue();
                // An empty list uses 1 as the divisor to avoid dividing by zero, giving progress
                // 0; for example 3 correct out of 4 entries gives 3 / 4 = 0.75.
                float total = ((List<Pair>) ((MutableState) value).getValue()).isEmpty() ? 1.0F : (float)((List<Pair>) ((MutableState) value).getValue()).size();
                float progress = correctValue / total;
                return new ProgressState(correctState.getIntValue(), incorrectState.getIntValue(), progress);
            default:
                // Here value must be a Context; the action returns Unit.
                AppNavigationKt.openWebLink((Context) value, "https://publisher.example/privacy-policy");
                return Unit.INSTANCE;
        }
    }
}
