/*
 * Captures a title, a drivingroute.DrivingRoute, a choices list, two qf.a_2 callbacks and a flags
 * int, and on invoke runs PracticeComponentsKt.QuestionList with them and the composer given
 * first. The list reference is stored as passed, so later changes to that list reach the next
 * invoke.
 */
package app.drivingroute.ui;

import java.util.List;

import drivingroute.DrivingRoute;

import q0.r3_2;

// Recompose callback for QuestionList.
public final class QuestionListLambda implements qf.p_2 {
    public final String $title;
    public final DrivingRoute $route;
    public final List $choices;
    public final qf.a_2 $onSelect;
    public final qf.a_2 $onNext;
    public final int $changed;

    public QuestionListLambda(String title, DrivingRoute route, List choices, qf.a_2 onSelect, qf.a_2 onNext, int changed) {
        this.$title = title;
        this.$route = route;
        this.$choices = choices;
        this.$onSelect = onSelect;
        this.$onNext = onNext;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        // Only $changed, with bit 0 set and passed through r3_2.b, supplies the flags; the second
        // argument is unused.
        int updateChangedFlags = r3_2.b(this.$changed | 1);
        PracticeComponentsKt.QuestionList(this.$title, this.$route, this.$choices, this.$onSelect, this.$onNext, composer, updateChangedFlags);
        return df.e0_2.a;
    }
}
