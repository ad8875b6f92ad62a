/*
 * Holds a progress int, a label and a flags int; invoke calls PracticeComponentsKt.Progress with
 * them and the composer it receives.
 */
package app.drivingroute.ui;

import q0.r3_2;

// Recompose callback for Progress.
public final class ProgressLambda implements qf.p_2 {
    public final int $current;
    public final String $label;
    public final int $changed;

    public ProgressLambda(int current, String label, int changed) {
        this.$current = current;
        this.$label = label;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        // $changed gets its lowest bit set before going through r3_2.b; the second argument is
        // ignored.
        int updateChangedFlags = r3_2.b(this.$changed | 1);
        PracticeComponentsKt.Progress(this.$current, this.$label, composer, updateChangedFlags);
        return df.e0_2.a;
    }
}
