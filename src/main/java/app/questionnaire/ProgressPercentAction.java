/*
 * Reads the current progress from the shared ProgressState on each call and returns it as a
 * truncated percentage; for example, 0.999f gives 99.
 */
package app.questionnaire;

import kotlin.jvm.functions.Function0;

public final class ProgressPercentAction implements Function0 {
    public final ProgressState state;

    public ProgressPercentAction(ProgressState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf((int) (this.state.getProgress() * ((float) 100)));
    }
}
