package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Helper class to implement a binder stub for an interface.
 */
public abstract class RemoteStub extends Binder implements IInterface {
    protected RemoteStub(String descriptor) {
        // Registering under the descriptor lets queryLocalInterface return this object to
        // in-process callers.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above the user range go to the system handler first
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            // System codes the base class does not handle still reach onCustomTransact, without
            // any interface check.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User-range codes must carry this interface's token, or enforceInterface throws.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onCustomTransact(code, data, reply, flags);
    }

    /**
     * Handles no codes by default. Subclasses override it and return true for each code they
     * handle.
     */
    protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return false;
    }
}
