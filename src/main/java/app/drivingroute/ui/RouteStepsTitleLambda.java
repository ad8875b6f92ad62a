/*
 * Stores a Modifier, an int, a String and a flags int, and on each invoke calls
 * DrivingRouteTestComponents.IconLabelRow with them and the Composer, returning Unit.
 */
package app.drivingroute.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recompose callback for IconLabelRow.
public final class RouteStepsTitleLambda implements Function2 {
    /**
     * Arguments go to IconLabelRow in the order Modifier, int, String.
     */
    public final Modifier $title;
    public final int $topicId;
    public final String $state;
    public final int $changed;

    public RouteStepsTitleLambda(Modifier title, int topicId, String state, int changed) {
        this.$title = title;
        this.$topicId = topicId;
        this.$state = state;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // With bit 0 set the row runs instead of being skipped; unlike RouteTestContent,
        // IconLabelRow gets no trailing default mask here.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        DrivingRouteTestComponents.IconLabelRow(this.$title, this.$topicId, this.$state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
