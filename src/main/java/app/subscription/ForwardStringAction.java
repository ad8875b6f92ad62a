/*
 * Zero-argument callback that passes the stored text to the stored one-argument callback each time
 * it runs and discards that callback's result.
 */
package app.subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardStringAction
implements Function0 {
    public final Function1 callback;
    public final String text;

    public ForwardStringAction(String text, Function1 callback) {
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.text);
        return Unit.INSTANCE;
    }
}
