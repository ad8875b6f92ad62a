/*
 * Two-argument callback that re-runs MainScreenKt.StatisticCard with the values captured at
 * construction and its first argument cast to k_2, then returns e0_2.a.
 */
package screen.main;

import com.lorvavia.app.domain.entity.QuestionStatistic;

import df.e0_2;

import q0.k_2;
import q0.q1_2;
import q0.r3_2;

import qf.a_2;
import qf.l_2;
import qf.p_2;

public final class QuestionScreenCallback implements p_2 {
    public final QuestionStatistic statistic;
    public final boolean showDetails;
    public final int answeredCount;
    public final int questionCount;
    public final q1_2 expandedState;
    public final q1_2 progressState;
    public final boolean locked;
    public final boolean subscribed;
    public final String title;
    public final a_2 onClick;
    public final l_2 navigate;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public QuestionScreenCallback(QuestionStatistic statistic, boolean showDetails, int answeredCount, int questionCount,
            q1_2 expandedState, q1_2 progressState, boolean locked, boolean subscribed, String title, a_2 onClick,
            l_2 navigate, int changed, int changed1, int defaults) {
        this.statistic = statistic;
        this.showDetails = showDetails;
        this.answeredCount = answeredCount;
        this.questionCount = questionCount;
        this.expandedState = expandedState;
        this.progressState = progressState;
        this.locked = locked;
        this.subscribed = subscribed;
        this.title = title;
        this.onClick = onClick;
        this.navigate = navigate;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // Only the first mask gets bit 0 set before r3_2.b; the second mask goes through r3_2.b as
        // stored, and defaults is forwarded unchanged.
        int flags = r3_2.b(changed | 1);
        int flags1 = r3_2.b(changed1);
        l_2 navigate = this.navigate;
        int defaults = this.defaults;
        // The arguments must follow StatisticCard's parameter order, because the neighbouring int
        // pairs and boolean pairs would swap without any type error.
        MainScreenKt.StatisticCard(statistic, this.showDetails, this.answeredCount, questionCount, expandedState,
                progressState, locked, subscribed, title, onClick, navigate, composer, flags, flags1, defaults);
        return e0_2.a;
    }
}
