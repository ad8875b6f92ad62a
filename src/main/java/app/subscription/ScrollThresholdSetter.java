/*
 * One-argument callback that stores whether the progress it receives is below 1.0 in the given
 * state.
 */
package app.subscription;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollThresholdSetter implements Function1 {

    public final MutableState state;

    public ScrollThresholdSetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object progress) {
        float f = ((Float)progress).floatValue();
        // NaN compares false, so it stores false, as 1.0 and above do.
        this.state.setValue(f < 1.0f);
        return Unit.INSTANCE;
    }
}
