package app.drivingroute.ui;

import q0.r3_2;

// Recompose callback for RouteCard.
public final class ScreenTitleLambda implements qf.p_2 {
    /**
     * $title is the c1.h_2 value and $state is a String. They go to RouteCard in that positional
     * order.
     */
    public final c1.h_2 $title;
    public final String $state;
    public final int $index;
    public final String $subtitle;
    public final qf.l_2 $onSelect;
    public final int $changed;

    public ScreenTitleLambda(c1.h_2 title, String state, int index, String subtitle, qf.l_2 onSelect, int changed) {
        this.$title = title;
        this.$state = state;
        this.$index = index;
        this.$subtitle = subtitle;
        this.$onSelect = onSelect;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        // Sets the lowest bit of the stored flags before the call. changedArg is ignored.
        int updateChangedFlags = r3_2.b(this.$changed | 1);
        RouteCardKt.RouteCard(this.$title, this.$state, this.$index, this.$subtitle, this.$onSelect, composer, updateChangedFlags);
        return df.e0_2.a;
    }
}
