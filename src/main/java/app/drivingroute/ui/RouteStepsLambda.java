package app.drivingroute.ui;

import drivingroute.DrivingRoute;

import q0.r3_2;

// Recompose callback for RouteItem.
public final class RouteStepsLambda implements qf.p_2 {
    /**
     * The captured index and modifier are passed through unchanged, so a repeat call draws the
     * same item in the same place.
     */
    public final DrivingRoute $route;
    public final int $index;
    public final qf.a_2 $onSelect;
    public final qf.a_2 $onBack;
    public final c1.h_2 $modifier;
    public final int $changed;

    public RouteStepsLambda(DrivingRoute route, int index, qf.a_2 onSelect, qf.a_2 onBack, c1.h_2 modifier, int changed) {
        this.$route = route;
        this.$index = index;
        this.$onSelect = onSelect;
        this.$onBack = onBack;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        // Sets the lowest bit of the stored flags before the call. The flags handed to invoke are
        // not used.
        int updateChangedFlags = r3_2.b(this.$changed | 1);
        RouteListScreen.RouteItem(this.$route, this.$index, this.$onSelect, this.$onBack, this.$modifier, composer, updateChangedFlags);
        return df.e0_2.a;
    }
}
