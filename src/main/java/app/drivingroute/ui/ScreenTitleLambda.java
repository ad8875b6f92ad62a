/*
 * Holds a Modifier, a String, an int, a second String, a Function1 and a flags int, and on invoke
 * calls RouteCardKt.RouteCard with them and the Composer. $state and $subtitle share a type, so
 * exchanging them in the call would compile yet change what RouteCard receives.
 */
package app.drivingroute.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recompose callback for RouteCard.
public final class ScreenTitleLambda implements Function2 {
    /**
     * $title is the Modifier value and $state is a String. They go to RouteCard in that positional
     * order.
     */
    public final Modifier $title;
    public final String $state;
    public final int $index;
    public final String $subtitle;
    public final Function1 $onSelect;
    public final int $changed;

    public ScreenTitleLambda(Modifier title, String state, int index, String subtitle, Function1 onSelect, int changed) {
        this.$title = title;
        this.$state = state;
        this.$index = index;
        this.$subtitle = subtitle;
        this.$onSelect = onSelect;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is the force flag; the trailing 0 after the flags is RouteCard's default mask, so
        // no argument falls back to a default value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        RouteCardKt.RouteCard(this.$title, this.$state, this.$index, this.$subtitle, this.$onSelect, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
