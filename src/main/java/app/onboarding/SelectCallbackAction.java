/*
 * Binds a string to a one-argument callback so it can run as a no-argument action; each invoke
 * passes the same value to onAction and returns Unit.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SelectCallbackAction implements Function0 {
    public final Function1 onAction;
    public final String value;

    public SelectCallbackAction(String value, Function1 onAction) {
        this.onAction = onAction;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        onAction.invoke(value);
        return Unit.INSTANCE;
    }
}
