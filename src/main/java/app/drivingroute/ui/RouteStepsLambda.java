/*
 * Keeps a route, an int index, two Function0 callbacks, a Modifier and a flags int, and on invoke
 * calls RouteListScreen.RouteItem with them in that order plus the Composer. The two Function0
 * fields share a type, so swapping $onSelect and $onBack in the call would still compile but
 * change what RouteItem receives.
 */
package app.drivingroute.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.drivingroute.model.DrivingRoute;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recompose callback for RouteItem.
public final class RouteStepsLambda implements Function2 {
    public final DrivingRoute $route;
    public final int $index;
    public final Function0 $onSelect;
    public final Function0 $onBack;
    public final Modifier $modifier;
    public final int $changed;

    public RouteStepsLambda(DrivingRoute route, int index, Function0 onSelect, Function0 onBack, Modifier modifier, int changed) {
        this.$route = route;
        this.$index = index;
        this.$onSelect = onSelect;
        this.$onBack = onBack;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is forced on so RouteItem is not skipped; the second invoke argument is never
        // read, and Unit is returned.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        RouteListScreen.RouteItem(this.$route, this.$index, this.$onSelect, this.$onBack, this.$modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
