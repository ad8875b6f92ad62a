/*
 * Captures a Screen.DMVRouteSteps value, a long, a title, a Function0 and a flags int, and calls
 * DMVRouteStepsScreenKt.DMVRouteStepsScreen with them plus the Composer on each invoke. The
 * argument order must match that function's parameters. Every field is final and set once in the
 * constructor, and invoke returns Unit.
 */
package app.drivingroute.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.lorvavia.app.ui.screen.navigation.Screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recompose callback for DMVRouteStepsScreen.
public final class RouteStepDetailLambda implements Function2 {
    public final Screen.DMVRouteSteps $state;
    /**
     * This index is a long, unlike the int indexes in the other callbacks. It must stay long to
     * match DMVRouteStepsScreen.
     */
    public final long $index;
    public final String $title;
    public final Function0 $onSelect;
    public final int $changed;

    public RouteStepDetailLambda(Screen.DMVRouteSteps state, long index, String title, Function0 onSelect, int changed) {
        this.$state = state;
        this.$index = index;
        this.$title = title;
        this.$onSelect = onSelect;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // OR-ing 1 sets the Compose force bit so the screen runs rather than skips;
        // updateChangedFlags rewrites the remaining bits before the call, and the second argument
        // is not read.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        DMVRouteStepsScreenKt.DMVRouteStepsScreen(this.$state, this.$index, this.$title, this.$onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
