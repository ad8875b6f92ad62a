package onboarding;

/**
 * Calls PercentageWithLeaves again with the captured index, flag and state.
 */
public final class PercentageWithLeavesComposable implements qf.p_2 {

    public final int index;
    public final boolean flag;
    public final w.d_2 state;
    public final int changed;

    public PercentageWithLeavesComposable(int index, boolean flag, w.d_2 state, int changed) {
        this.index = index;
        this.flag = flag;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through q0.r3_2.b.
        int flags = q0.r3_2.b(changed | 1);
        OnboardingScreensKt.PercentageWithLeaves(index, flag, state, composer, flags);
        return df.e0_2.a;
    }
}
