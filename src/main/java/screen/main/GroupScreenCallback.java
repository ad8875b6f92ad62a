/*
 * Two-argument callback that re-runs MainScreenKt.GroupItem with the values captured at
 * construction and the Composer passed as its first argument.
 */
package screen.main;

import androidx.compose.ui.Modifier;

import com.lorvavia.app.ui.screen.navigation.GroupType;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupScreenCallback implements Function2 {
    public final Modifier modifier;
    public final GroupType groupType;
    public final String title;
    public final int progress;
    public final boolean locked;
    public final boolean subscribed;
    public final Function1 navigate;
    /**
     * Mask stored as given; invoke sets bit 0 and runs it through updateChangedFlags before each
     * call.
     */
    public final int changed;

    public GroupScreenCallback(Modifier modifier, GroupType groupType, String title, int progress, boolean locked,
            boolean subscribed, Function1 navigate, int changed) {
        this.modifier = modifier;
        this.groupType = groupType;
        this.title = title;
        this.progress = progress;
        this.locked = locked;
        this.subscribed = subscribed;
        this.navigate = navigate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        boolean subscribed = this.subscribed;
        Function1 navigate = this.navigate;
        // The arguments follow GroupItem's parameter order, so any reordering must keep that
        // order, because locked and subscribed are both booleans and a swap would compile without
        // error.
        MainScreenKt.GroupItem(modifier, this.groupType, this.title, progress, locked, subscribed, navigate,
                composer, flags);
        return Unit.INSTANCE;
    }
}
