/*
 * One-argument callback that stores true in the given state while the progress it receives is
 * below 1.0, and false at 1.0 or above.
 */
package app.subscription;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollProgressListener
implements Function1 {
    public final MutableState state;

    public ScrollProgressListener(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object progress) {
        // The argument must be a Float; for example 0.6 stores true and 1.0 stores false.
        float scrollProgress = ((Float)progress).floatValue();
        this.state.setValue(Boolean.valueOf(scrollProgress < 1.0f));
        return Unit.INSTANCE;
    }
}
