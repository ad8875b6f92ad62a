/*
 * Turns the captured fraction into a whole percentage. The int cast truncates, so 0.456f gives 45.
 */
package app.questionnaire;

import kotlin.jvm.functions.Function0;

public final class PercentageAction implements Function0<Integer> {
    public final float fraction;

    public PercentageAction(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf((int) (this.fraction * ((float) 100)));
    }
}
