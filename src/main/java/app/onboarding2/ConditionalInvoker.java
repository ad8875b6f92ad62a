/*
 * Gates an action on a feature flag and a Compose State holding a Boolean.
 */
package app.onboarding2;

import billing.FeatureFlagState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

/** Runs the action unless the flag is set and the state holds true. */
public final class ConditionalInvoker implements Function0 {

    public final State toggleState;
    public final FeatureFlagState flagState;

    public final Function0 action;

    public ConditionalInvoker(FeatureFlagState flagState, State toggleState, Function0 action) {
        this.toggleState = toggleState;
        this.flagState = flagState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Skips the action only when isBackButtonDisabledWhileCloseNotVisible is true and the
        // state holds true. With the flag false, the action runs without the state being read;
        // with the flag true and the state false, it also runs.
        if (!this.flagState.isBackButtonDisabledWhileCloseNotVisible() || !((Boolean) this.toggleState.getValue())) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
