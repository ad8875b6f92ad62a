/*
 * Holds a list, a title, three callbacks and a flags int for one RouteListScreen.RouteList call,
 * and repeats that call each time invoke receives a Composer. The list reference is kept as given,
 * so a replay sees its current contents, and the result is always Unit.
 */
package app.drivingroute.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recompose callback for RouteList.
public final class RouteListLambda implements Function2 {
    public final List $state;
    public final String $title;
    public final Function1 $onSelect;
    public final Function1 $onConfirm;
    public final Function0 $onMore;
    public final int $changed;

    public RouteListLambda(List state, String title, Function1 onSelect, Function1 onConfirm, Function0 onMore, int changed) {
        this.$state = state;
        this.$title = title;
        this.$onSelect = onSelect;
        this.$onConfirm = onConfirm;
        this.$onMore = onMore;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Setting bit 0, the Compose force flag, makes the replayed RouteList run its body instead
        // of skipping; the second invoke argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        RouteListScreen.RouteList(this.$state, this.$title, this.$onSelect, this.$onConfirm, this.$onMore, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
