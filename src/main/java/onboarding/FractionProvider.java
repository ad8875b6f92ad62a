/*
 * Returns numerator / denominator as a Float, with the denominator raised to at least 1 so that
 * zero or negative values never divide by zero: 3 and 4 give 0.75, and 3 and 0 give 3.0.
 */
package onboarding;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class FractionProvider implements Function0 {

    public final int numerator;
    public final int denominator;

    public FractionProvider(int value, int mod) {
        this.numerator = value;
        this.denominator = mod;
    }

    @Override
    public final Object invoke() {
        return numerator / RangesKt.coerceAtLeast((float) denominator, 1.0F);
    }
}
