package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A skeleton implementation of an AIDL interface.
 *
 */
public abstract class InterfaceStub extends Binder implements IInterface
{
	protected InterfaceStub(final String descriptor)
	{
		super();
		// Registers this object under the descriptor, so queryLocalInterface in the same process
		// returns it directly.
		attachInterface(
			this, 
			descriptor);
	}

	/**
	 * Return the IBinder that this stub is being hosted in.
	 */
	@Override
	public final IBinder asBinder()
	{
		return this;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{	
		// Codes above LAST_CALL_TRANSACTION (0x00FFFFFF) are system codes offered to Binder first.
		// Lower codes must carry the interface token, or enforceInterface throws
		// SecurityException.
		if (code > LAST_CALL_TRANSACTION)
		{
			if (super.onTransact(
				code, 
				data, 
				reply, 
				flags))
			{
				return true;
			}
		}
		else
		{
			data.enforceInterface(getInterfaceDescriptor());
		}
		return onTransactInternal(
			code, 
			data, 
			reply, 
			flags);
	}
	
	/**
	 * Override this to perform transacts.
	 */
	protected abstract boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags);
}
