/*
 * Replays one of two composable calls with captured arguments: TestReviewKt.TestReviewContent or
 * DrivingRouteTestComponents.LocationsListWithBar, chosen by mode. Both branches drop the incoming
 * changed value and pass the stored flags, with bit 0 set, through updateChangedFlags.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.drivingroute.ui.DrivingRouteTestComponents;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The constructor used fixes mode. The Function4 constructor gives 0, the review content, and the
 * Function1 constructor gives 1, the route locations list.
 */
public final class ExamStartComposable implements Function2 {
    public final int mode;
    public final List items;
    public final Function0 onAction;
    /**
     * This field holds a Function4 in mode 0 and a Function1 in mode 1, and invoke casts it back
     * accordingly.
     */
    public final Function state;
    public final int flags;

    public ExamStartComposable(List items, Function0 onAction, kotlin.jvm.functions.Function4 state, int flags) {
        this.mode = 0;
        this.items = items;
        this.onAction = onAction;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Any mode other than 0 takes the route-list branch. Only the two constructors set mode,
        // so it is always 0 or 1.
        switch (mode) {
            case 0:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TestReviewKt.TestReviewContent(this.items, this.onAction, (kotlin.jvm.functions.Function4) this.state, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                int routeFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The argument order differs from the review branch: the Function1 comes before
                // onAction here.
                DrivingRouteTestComponents.LocationsListWithBar(this.items, (Function1) this.state, this.onAction, composer, routeFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Callers select this overload by passing a Function1 second. The order of state and onAction
     * is swapped relative to the mode 0 constructor.
     */
    public ExamStartComposable(List items, Function1 state, Function0 onAction, int flags) {
        this.mode = 1;
        this.items = items;
        this.state = state;
        this.onAction = onAction;
        this.flags = flags;
    }
}
