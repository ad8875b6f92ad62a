package onboarding;

/**
 * Calls LeafIntroSection again with the captured modifier and enabled flag.
 */
public final class LeafIntroSectionComposable implements qf.p_2 {

    public final c1.h_2 modifier;
    public final boolean enabled;
    public final int changed;

    public LeafIntroSectionComposable(c1.h_2 modifier, boolean enabled, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through q0.r3_2.b.
        int flags = q0.r3_2.b(this.changed | 1);
        OnboardingScreensKt.LeafIntroSection(this.modifier, this.enabled, composer, flags);
        return df.e0_2.a;
    }
}
