package app.questionnaire;

import androidx.compose.runtime.MutableState;

import com.lorvavia.app.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 sets state to false. Other modes store a marker descriptor for the finish icon, so state
 * holds either type.
 */
public final class FinishIconAction implements Function0 {
    public final int mode;
    public final MutableState state;

    public FinishIconAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int finishIcon = R.drawable.ic_finish;
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Builds the map marker descriptor for the finish icon
                // A RemoteException is rethrown wrapped in RuntimeRemoteException, and state
                // keeps its previous value.
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(finishIcon);
                this.state.setValue(descriptor);
                return Unit.INSTANCE;
        }
    }
}
