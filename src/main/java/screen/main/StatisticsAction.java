/*
 * No-argument action whose result depends on kind, with target read as a different type in each
 * case.
 */
package screen.main;

import com.lorvavia.app.domain.entity.QuestionStatistic;
import com.lorvavia.app.ui.screen.navigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KType;

import java.util.ArrayList;
import java.util.List;

public final class StatisticsAction implements Function0 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object target;

    public StatisticsAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    QuestionStatistic statistic = (QuestionStatistic) this.target;
                    float total = statistic.getTotalQuestions();
                    // Ratio of correct to total questions: 7 correct of 10 gives 0.7, and a total
                    // of 0 returns 0 instead of dividing.
                    return total != 0.0F ? statistic.getTotalCorrectQuestions() / total : 0.0F;
                }
            case 1:
                {
                    Screen.Subscription subscription = Screen.Subscription.INSTANCE;
                    ((Function1) this.target).invoke(subscription);
                    return Unit.INSTANCE;
                }
            case 2:
                // Returns true only for a non-empty string.
                return ((String) this.target).length() > 0;
            case 3:
                return ((List) this.target).size();
            default:
                // Returns the classifier of the first KType in the list; an empty list throws
                // IndexOutOfBoundsException.
                return ((KType) ((ArrayList) this.target).get(0)).getClassifier();
        }
    }
}
