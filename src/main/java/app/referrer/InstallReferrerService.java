/*
 * Declares a binder interface with one call that sends a Bundle to a remote service and gets a
 * Bundle back, plus a client-side proxy that marshals that call. The proxy writes the interface
 * token, a presence marker and the bundle, transacts, then reads any remote exception and the
 * reply bundle.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.BaseStub;
import binder.ParcelCodec;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends BaseStub implements InstallReferrerService {
        public static final int TRANSACTION_CODE = 0;

        public static final class Proxy extends BaseProxy implements InstallReferrerService {
            public Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int i = ParcelCodec.marker;
                // The 1 tells the receiver a bundle follows; bundle must not be null since
                // writeToParcel is called on it.
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
                Parcel parcel2 = Parcel.obtain();
                try {
                    this.remote.transact(1, parcel, parcel2, 0);
                    // Rethrows an exception the service wrote into the reply before any reply data
                    // is read.
                    parcel2.readException();
                } catch (RuntimeException e) {
                    parcel2.recycle();
                    throw e;
                } finally {
                    parcel.recycle();
                }
                // A leading 0 in the reply means no bundle, so the method returns null.
                Bundle result = parcel2.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel2);
                parcel2.recycle();
                return result;
            }
        }
    }
}
