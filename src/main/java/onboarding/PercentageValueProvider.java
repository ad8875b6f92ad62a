/*
 * Turns a whole-number percentage into a Float fraction when invoked, without clamping: 45 gives
 * 0.45 and 150 gives 1.5.
 */
package onboarding;

import kotlin.jvm.functions.Function0;

public final class PercentageValueProvider implements Function0 {

    public final int percentage;

    public PercentageValueProvider(int percentage) {
        this.percentage = percentage;
    }

    @Override
    public final Object invoke() {
        return (float) percentage / 100.0f;
    }
}
