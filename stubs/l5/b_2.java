// Stand-in for Play services' base of Binder stubs (l5.b_2): checks the interface token of each
// call and hands the call to Q1.
package l5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class b_2 extends Binder implements IInterface {
    private final String descriptor;

    public b_2(String descriptor, int unused) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return Q1(code, data, reply);
    }

    /** Answers call code; returns false for a code it does not know. */
    public abstract boolean Q1(int code, Parcel data, Parcel reply) throws RemoteException;
}
