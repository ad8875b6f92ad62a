/*
 * Holds a DrivingRoute, an int, a Modifier, a Function0 and a flags int, and on invoke replays
 * DrivingRouteTestComponents.RouteTestContent with them and the given Composer, returning Unit.
 */
package app.drivingroute.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.drivingroute.model.DrivingRoute;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recompose callback for RouteTestContent.
public final class RouteStepsListLambda implements Function2 {
    public final DrivingRoute $topics;
    public final int $topicId;
    /**
     * $state holds the Modifier value and is passed third, after the route and the int id.
     */
    public final Modifier $state;
    public final Function0 $onSelect;
    public final int $changed;

    public RouteStepsListLambda(DrivingRoute topics, int topicId, Modifier state, Function0 onSelect, int changed) {
        this.$topics = topics;
        this.$topicId = topicId;
        this.$state = state;
        this.$onSelect = onSelect;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The 1 sets the force bit; the trailing 0 after the flags is the default-parameter mask,
        // meaning every stored argument is used as given rather than replaced by a default. The
        // second invoke argument is not read.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        DrivingRouteTestComponents.RouteTestContent(this.$topics, this.$topicId, this.$state, this.$onSelect, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
