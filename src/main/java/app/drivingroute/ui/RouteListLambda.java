package app.drivingroute.ui;

import java.util.List;

import q0.r3_2;

// Recompose callback for RouteList.
public final class RouteListLambda implements qf.p_2 {
    /**
     * Fields keep the arguments of one RouteList call so that it can be repeated with the same
     * list, title and callbacks.
     */
    public final List $state;
    public final String $title;
    public final qf.l_2 $onSelect;
    public final qf.l_2 $onConfirm;
    public final qf.a_2 $onMore;
    public final int $changed;

    public RouteListLambda(List state, String title, qf.l_2 onSelect, qf.l_2 onConfirm, qf.a_2 onMore, int changed) {
        this.$state = state;
        this.$title = title;
        this.$onSelect = onSelect;
        this.$onConfirm = onConfirm;
        this.$onMore = onMore;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        // Always sets the lowest bit of the stored flags. The changedArg value is never read.
        int updateChangedFlags = r3_2.b(this.$changed | 1);
        RouteListScreen.RouteList(this.$state, this.$title, this.$onSelect, this.$onConfirm, this.$onMore, composer, updateChangedFlags);
        return df.e0_2.a;
    }
}
