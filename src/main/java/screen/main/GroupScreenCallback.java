package screen.main;

import c1.h_2;

import com.lorvavia.app.ui.screen.navigation.GroupType;

import df.e0_2;

import q0.k_2;
import q0.r3_2;

import qf.l_2;
import qf.p_2;

/**
 * Captures the arguments of GroupItem so the item can be composed again with the same values.
 */
public final class GroupScreenCallback implements p_2 {
    public final h_2 modifier;
    public final GroupType groupType;
    public final String title;
    public final int progress;
    public final boolean locked;
    public final boolean subscribed;
    public final l_2 navigate;
    public final int changed;

    public GroupScreenCallback(h_2 modifier, GroupType groupType, String title, int progress, boolean locked,
            boolean subscribed, l_2 navigate, int changed) {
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
        k_2 composer = (k_2) obj;
        // The lowest bit of changed is set before it is converted for the call.
        int flags = r3_2.b(changed | 1);
        boolean subscribed = this.subscribed;
        l_2 navigate = this.navigate;
        MainScreenKt.GroupItem(modifier, this.groupType, this.title, progress, locked, subscribed, navigate,
                composer, flags);
        return e0_2.a;
    }
}
