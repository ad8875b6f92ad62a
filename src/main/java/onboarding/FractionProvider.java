package onboarding;

public final class FractionProvider implements qf.a_2 {

    public final int numerator;
    public final int denominator;

    public FractionProvider(int value, int mod) {
        this.numerator = value;
        this.denominator = mod;
    }

    @Override
    public final Object invoke() {
        // The divisor is a float, so this is float division, not integer division.
        return numerator / wf.e_2.w(denominator, 1.0F);
    }
}
