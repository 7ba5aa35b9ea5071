/*
 * Binder interface that hands a Bundle to a receiver service and gets an int back.
 * Stub.asInterface returns the local implementation when caller and service share a process, and
 * otherwise a Proxy that packs each sendBundle call into a Parcel transaction.
 */
package app.pellero.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {

    abstract class Stub extends Binder implements IReceiverService {

        public static IReceiverService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            // The descriptor must match the token that sendBundle writes into each request.
            IInterface iInterface = obj.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");

            if (iInterface != null && iInterface instanceof IReceiverService) {
                return (IReceiverService) iInterface;
            }

            return new Proxy(obj);

        }


        private static class Proxy implements IReceiverService {

            private IBinder remote;
            public static IReceiverService sDefaultImpl;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");

                    // The leading 1 or 0 tells the reader whether a Bundle follows, so a null
                    // bundle is sent as the flag alone.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Transaction code 1 must match the receiver's handling of sendBundle; if
                    // transact reports failure and a default implementation is set, the call falls
                    // back to it.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().sendBundle(bundle);
                    }

                    // Rethrows any exception the remote side wrote, before the int result is read.
                    reply.readException();

                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IReceiverService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }


    int sendBundle(Bundle bundle) throws RemoteException;
}
