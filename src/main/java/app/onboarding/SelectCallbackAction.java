package app.onboarding;

import functions.Function0;
import functions.Function1Ref;
import stdlib.Unit;

/**
 * Binds one value to a callback so a caller needs no argument. Every invoke passes the same value.
 */
public final class SelectCallbackAction implements Function0 {
    public final Function1Ref onAction;
    public final String value;

    public SelectCallbackAction(String value, Function1Ref onAction) {
        this.onAction = onAction;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        onAction.invoke(value);
        return Unit.INSTANCE;
    }
}
