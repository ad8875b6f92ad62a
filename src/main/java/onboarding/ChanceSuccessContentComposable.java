package onboarding;

/**
 * Calls ChanceSuccessContent again with the captured modifier and index.
 */
public final class ChanceSuccessContentComposable implements qf.p_2 {

    public final c1.h_2 modifier;
    public final int index;
    public final int changed;

    public ChanceSuccessContentComposable(c1.h_2 modifier, int index, int changed) {
        this.modifier = modifier;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through q0.r3_2.b.
        int flags = q0.r3_2.b(this.changed | 1);
        OnboardingScreenKt.ChanceSuccessContent(this.modifier, this.index, composer, flags);
        return df.e0_2.a;
    }
}
