/*
 * No-argument function whose action depends on mode. Mode 0 reads a navigation back stack entry
 * from the state and returns its destination, or null when there is no entry. Any other mode sets
 * the state to true and returns Unit.
 */
package app.di;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackStackLambda implements Function0 {
    public final int mode;
    public final State state;

    public BackStackLambda(State mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    public final Object invoke() {
        switch (mode) {
            case 0: {
                NavBackStackEntry entry = (NavBackStackEntry) this.state.getValue();
                return entry != null ? entry.getDestination() : null;
            }
            // Here the state must be a MutableState, or the cast throws.
            default:
                ((MutableState) this.state).setValue(true);
                return Unit.INSTANCE;
        }
    }
}
