package app.questionnaire;

import android.os.RemoteException;

import androidx.compose.runtime.MutableState;

import com.lorvavia.app.R;
import com.google.android.gms.internal.maps.zzi;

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
                bb.b_2 descriptor;
                try {
                    zzi factory = androidx.datastore.preferences.protobuf.k1_2.b;
                    com.google.android.gms.common.internal.j_2.j(factory, "IBitmapDescriptorFactory is not initialized");
                    va.b_2 wrapper = factory.zzk(finishIcon);
                    descriptor = new bb.b_2(wrapper);
                } catch (RemoteException e) {
                    // A RemoteException is rethrown wrapped in bb.i_2, and state keeps its
                    // previous value.
                    throw new bb.i_2(e);
                }
                this.state.setValue(descriptor);
                return Unit.INSTANCE;
        }
    }
}
