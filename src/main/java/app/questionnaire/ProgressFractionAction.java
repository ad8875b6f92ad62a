/*
 * Performs one of two actions by mode. Mode 0 divides the state's int value by the total from
 * settings to give a progress fraction. Any other mode passes the subscription state's productId3
 * to the settings callback and returns Unit.
 */
package app.questionnaire;

import billing.SubscriptionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProgressFractionAction implements Function0 {
    public final int mode;
    public final Object settings;
    public final Object state;

    public ProgressFractionAction(int mode, Object settings, Object state) {
        this.mode = mode;
        this.settings = settings;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                float total = ((e0.b_2) this.settings).m();
                // A zero total yields no progress instead of dividing by zero
                float fraction = total != 0.0f ? ((q0.n1_2) this.state).getIntValue() / total : 0.0f;
                return Float.valueOf(fraction);
            default:
                ((Function1) this.settings).invoke(((SubscriptionState) this.state).productId3);
                return Unit.INSTANCE;
        }
    }
}
