package onboarding;

/**
 * Calls ContinueButton again with the values captured at construction.
 */
public final class ContinueButtonComposable implements qf.p_2 {

    public final boolean enabled;
    public final qf.a_2 onDismiss;
    public final int changed;

    public ContinueButtonComposable(boolean enabled, qf.a_2 onDismiss, int changed) {
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through q0.r3_2.b.
        int flags = q0.r3_2.b(this.changed | 1);
        OnboardingScreensKt.ContinueButton(this.enabled, this.onDismiss, composer, flags);
        return df.e0_2.a;
    }
}
