package app.di;

import androidx.navigation.d_2;

import app.compose.MutableState;
import app.functions.Function0;
import app.lang.Unit;

public final class BackStackLambda implements Function0 {
    public final int mode;
    public final MutableState state;

    public BackStackLambda(MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    /**
     * Mode 0 reads the state and returns null when it is empty. Any other mode sets the state to
     * true and returns Unit.
     */
    public final Object invoke() {
        switch (mode) {
            case 0: {
                d_2 entry = (d_2) this.state.getValue();
                return entry != null ? entry.b : null;
            }
            default:
                this.state.setValue(true);
                return Unit.INSTANCE;
        }
    }
}
