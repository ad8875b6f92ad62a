/*
 * Captures a Screen.DMVRouteTestLocations value, a title, a Function1, a Function0 and a flags
 * int, and reruns DMVRouteTestLocationsScreenKt.DMVRouteTestLocationsScreen with them whenever
 * invoke gets a Composer. The second argument of invoke is not read, and the method returns Unit.
 */
package app.drivingroute.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.lorvavia.app.ui.screen.navigation.Screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recompose callback for DMVRouteTestLocationsScreen.
public final class RouteTestLocationsLambda implements Function2 {
    public final Screen.DMVRouteTestLocations $state;
    public final String $title;
    public final Function1 $onSelect;
    public final Function0 $onBack;
    public final int $changed;

    public RouteTestLocationsLambda(Screen.DMVRouteTestLocations state, String title, Function1 onSelect, Function0 onBack, int changed) {
        this.$state = state;
        this.$title = title;
        this.$onSelect = onSelect;
        this.$onBack = onBack;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // OR-ing 1 sets the Compose force bit, so the rerun executes the screen body instead of
        // skipping it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        DMVRouteTestLocationsScreenKt.DMVRouteTestLocationsScreen(this.$state, this.$title, this.$onSelect, this.$onBack, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
