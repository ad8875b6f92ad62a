package app.drivingroute.ui;

import q0.r3_2;

// Recompose callback for IconLabelRow.
public final class RouteStepsTitleLambda implements qf.p_2 {
    /**
     * Arguments go to IconLabelRow in the order c1.h_2, int, String.
     */
    public final c1.h_2 $title;
    public final int $topicId;
    public final String $state;
    public final int $changed;

    public RouteStepsTitleLambda(c1.h_2 title, int topicId, String state, int changed) {
        this.$title = title;
        this.$topicId = topicId;
        this.$state = state;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        // Sets the lowest bit of the stored flags. changedArg is never read.
        int updateChangedFlags = r3_2.b(this.$changed | 1);
        DrivingRouteTestComponents.IconLabelRow(this.$title, this.$topicId, this.$state, composer, updateChangedFlags);
        return df.e0_2.a;
    }
}
