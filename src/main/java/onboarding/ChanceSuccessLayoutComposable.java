package onboarding;

/**
 * Calls ChanceSuccessLayout again with the captured position, text and value provider.
 */
public final class ChanceSuccessLayoutComposable implements qf.p_2 {

    public final int position;
    public final String text;
    public final qf.a_2 valueProvider;
    public final int changed;

    public ChanceSuccessLayoutComposable(int position, String text, qf.a_2 valueProvider, int changed) {
        this.position = position;
        this.text = text;
        this.valueProvider = valueProvider;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through q0.r3_2.b.
        int flags = q0.r3_2.b(changed | 1);
        OnboardingScreenKt.ChanceSuccessLayout(position, text, valueProvider, composer, flags);
        return df.e0_2.a;
    }
}
