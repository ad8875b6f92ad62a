package app.drivingroute.ui;

import com.lorvavia.app.ui.screen.navigation.Screen;

// Opens the test locations screen for the given state.
public final class RouteTestLocationsAction implements qf.a_2 {
    public final qf.l_2 $onLocations;
    public final String $state;

    /**
     * The parameter order differs from the field order: state comes first, then the callback.
     */
    public RouteTestLocationsAction(String state, qf.l_2 onLocations) {
        this.$onLocations = onLocations;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a new screen object from the stored state.
        Screen.DMVRouteTestLocations locations = new Screen.DMVRouteTestLocations(this.$state);
        this.$onLocations.invoke(locations);
        return df.e0_2.a;
    }
}
