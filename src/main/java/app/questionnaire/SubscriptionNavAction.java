/*
 * Navigates through the captured callback: mode 0 passes Screen.Subscription, and any other mode
 * passes Screen.StateSettings. Each call returns Unit and has no other effect.
 */
package app.questionnaire;

import com.lorvavia.app.ui.screen.navigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubscriptionNavAction implements Function0 {
    public final int mode;
    public final Function1 onNavigate;

    public SubscriptionNavAction(int mode, Function1 onNavigate) {
        this.mode = mode;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onNavigate.invoke(Screen.Subscription.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Any nonzero mode lands here, not just 1.
                this.onNavigate.invoke(Screen.StateSettings.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
