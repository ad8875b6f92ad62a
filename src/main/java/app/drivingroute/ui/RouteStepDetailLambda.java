package app.drivingroute.ui;

import com.lorvavia.app.ui.screen.navigation.Screen;

import q0.r3_2;

// Recompose callback for RouteStepsScreen.
public final class RouteStepDetailLambda implements qf.p_2 {
    public final Screen.DMVRouteSteps $state;
    /**
     * This index is a long, unlike the int indexes in the other callbacks. It must stay long to
     * match RouteStepsScreen.
     */
    public final long $index;
    public final String $title;
    public final qf.a_2 $onSelect;
    public final int $changed;

    public RouteStepDetailLambda(Screen.DMVRouteSteps state, long index, String title, qf.a_2 onSelect, int changed) {
        this.$state = state;
        this.$index = index;
        this.$title = title;
        this.$onSelect = onSelect;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        // Sets the lowest bit of the stored flags. changedArg is unused.
        int updateChangedFlags = r3_2.b(this.$changed | 1);
        RouteStepsScreenKt.RouteStepsScreen(this.$state, this.$index, this.$title, this.$onSelect, composer, updateChangedFlags);
        return df.e0_2.a;
    }
}
