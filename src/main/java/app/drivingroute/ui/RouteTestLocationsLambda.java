package app.drivingroute.ui;

import com.lorvavia.app.ui.screen.navigation.Screen;

import q0.r3_2;

// Recompose callback for DMVRouteTestLocationsScreen.
public final class RouteTestLocationsLambda implements qf.p_2 {
    /**
     * Fields keep the arguments of one call so that the same screen can be invoked again with
     * unchanged values.
     */
    public final Screen.DMVRouteTestLocations $state;
    public final String $title;
    public final qf.l_2 $onSelect;
    public final qf.a_2 $onBack;
    public final int $changed;

    public RouteTestLocationsLambda(Screen.DMVRouteTestLocations state, String title, qf.l_2 onSelect, qf.a_2 onBack, int changed) {
        this.$state = state;
        this.$title = title;
        this.$onSelect = onSelect;
        this.$onBack = onBack;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        // Sets the lowest bit of the stored flags before passing them on. The flags given to
        // invoke are ignored.
        int updateChangedFlags = r3_2.b(this.$changed | 1);
        DMVRouteTestLocationsScreenKt.DMVRouteTestLocationsScreen(this.$state, this.$title, this.$onSelect, this.$onBack, composer, updateChangedFlags);
        return df.e0_2.a;
    }
}
