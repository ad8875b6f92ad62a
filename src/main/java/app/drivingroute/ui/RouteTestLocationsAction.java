/*
 * Turns a no-argument call into a navigation request by building a Screen.DMVRouteTestLocations
 * for the stored state and handing it to the stored Function1.
 */
package app.drivingroute.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.lorvavia.app.ui.screen.navigation.Screen;

// Opens the test locations screen for the given state.
public final class RouteTestLocationsAction implements Function0 {
    public final Function1 $onLocations;
    public final String $state;

    public RouteTestLocationsAction(String state, Function1 onLocations) {
        this.$onLocations = onLocations;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        Screen.DMVRouteTestLocations locations = new Screen.DMVRouteTestLocations(this.$state);
        // A fresh screen object is built on every invoke; whatever the Function1 returns is
        // dropped and Unit returned.
        this.$onLocations.invoke(locations);
        return Unit.INSTANCE;
    }
}
