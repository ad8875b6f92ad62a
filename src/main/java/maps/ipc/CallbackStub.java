/*
 * Dispatches incoming binder transactions for three listener kinds chosen by kind: kind 0 sends
 * code 1 to onCleared and code 2 to onBuilding, kind 1 sends code 1 to onSignal, and any other
 * kind sends code 1 to handle and writes its boolean back. Unmatched codes return false, reporting
 * the transaction as not handled.
 */
package maps.ipc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;

import listeners.BuildingEventStub;
import listeners.ConsumableEventStub;
import listeners.SignalStub;
import mapmodel.BuildingInfo;

/** Binder stub shared by several listeners; {@code kind} selects the subclass that handles the call. */
public abstract class CallbackStub extends zzb {
    public final int kind;

    @Override
    public final boolean zza(int code, Parcel in, Parcel out, int flags) {
        boolean changed = false;
        // kind is fixed at construction and must match the subclass, since each branch casts this
        // to one listener stub type.
        switch (this.kind) {
            case 0:
                if (code != 1) {
                    if (code != 2) {
                        return changed;
                    }
                    // The building binder is read first because parcel reads are positional and
                    // must follow the sender's order.
                    zzu building = zzt.zzb(in.readStrongBinder());
                    zzc.zzc(in);
                    BuildingEventStub stub = (BuildingEventStub) this;
                    BuildingInfo info = new BuildingInfo(building);
                    stub.listener.onBuilding(info);
                } else {
                    ((BuildingEventStub) this).listener.onCleared();
                }
                // Both kind-0 codes end here, writing the no-exception header before reporting
                // success.
                out.writeNoException();
                return true;
            case 1:
                if (code == 1) {
                    ((SignalStub) this).listener.onSignal();
                    out.writeNoException();
                    changed = true;
                }
                return changed;
            default:
                if (code == 1) {
                    // true becomes 1 and false 0; the no-exception header goes out before the
                    // result, so the caller reads them in that order.
                    int result = ((ConsumableEventStub) this).listener.handle() ? 1 : 0;
                    out.writeNoException();
                    int marker = zzc.zza;
                    out.writeInt(result);
                    changed = true;
                }
                return changed;
        }
    }

    public CallbackStub(String descriptor, int kind) {
        super(descriptor);
        this.kind = kind;
    }
}
