package app.drivingroute.ui;

import drivingroute.DrivingRoute;

import q0.r3_2;

// Recompose callback for RouteTestContent.
public final class RouteStepsListLambda implements qf.p_2 {
    public final DrivingRoute $topics;
    public final int $topicId;
    /**
     * $state holds the c1.h_2 value and is passed third, after the route and the int id.
     */
    public final c1.h_2 $state;
    public final qf.a_2 $onSelect;
    public final int $changed;

    public RouteStepsListLambda(DrivingRoute topics, int topicId, c1.h_2 state, qf.a_2 onSelect, int changed) {
        this.$topics = topics;
        this.$topicId = topicId;
        this.$state = state;
        this.$onSelect = onSelect;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        // Always sets the lowest bit of the stored flags. changedArg is ignored.
        int updateChangedFlags = r3_2.b(this.$changed | 1);
        DrivingRouteTestComponents.RouteTestContent(this.$topics, this.$topicId, this.$state, this.$onSelect, composer, updateChangedFlags);
        return df.e0_2.a;
    }
}
