/*
 * Stores a drivingroute.RouteStep, an int, a boolean and a flags int, and on invoke calls
 * PracticeComponentsKt.DrivingRoutePreset with them and the composer it is given.
 */
package app.drivingroute.ui;

import drivingroute.RouteStep;

import q0.r3_2;

// Recompose callback for DrivingRoutePreset.
public final class ToggleLambda implements qf.p_2 {
    public final RouteStep $state;
    public final int $realIndex;
    public final boolean $isMuscle;
    public final int $changed;

    public ToggleLambda(RouteStep state, int realIndex, boolean isMuscle, int changed) {
        this.$state = state;
        this.$realIndex = realIndex;
        this.$isMuscle = isMuscle;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        // $changed has its lowest bit set before r3_2.b; the second invoke argument is never read.
        int updateChangedFlags = r3_2.b(this.$changed | 1);
        PracticeComponentsKt.DrivingRoutePreset(this.$state, this.$realIndex, this.$isMuscle, composer, updateChangedFlags);
        return df.e0_2.a;
    }
}
