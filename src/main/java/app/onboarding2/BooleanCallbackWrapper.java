package app.onboarding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Ignores the boolean argument and passes the captured string to the callback. */
public final class BooleanCallbackWrapper implements Function1 {
    public final String value;

    public final Function1 callback;

    public BooleanCallbackWrapper(String value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    /**
     * The unboxing throws on null or on a non-Boolean argument. The callback always receives the
     * captured string.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();

        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
