package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An AIDL interface proxy.
 *
 */
public abstract class InterfaceProxy implements IInterface
{
	private final IBinder binder;
	private final String descriptor;
	
	protected InterfaceProxy(final IBinder binder, final String descriptor)
	{
		super();
		this.binder = binder; 
		this.descriptor = descriptor;
	}
	
	/**
	 * A utility method to perform an asynchronous transaction.
	 */
	protected final void transactAsync(final int code, final Parcel data)
	{
		try
		{
			try
			{
				binder.transact(code,
					data,
					null,
					IBinder.FLAG_ONEWAY);
			}
			finally
			{
				// data is recycled even if transact throws, so callers must not touch it after
				// this call.
				data.recycle();
			}
		}
		catch (final Throwable thrown)
		{
			// Rethrows the original throwable unchanged, so the method needs no throws clause.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Return the IBinder that this proxy wraps.
	 */
	@Override
	public final IBinder asBinder()
	{
		return binder;
	}

	/**
	 * A utility method to obtain and prepare a data Parcel.
	 */
	protected final Parcel obtainParcelWithToken()
	{
		final Parcel data = Parcel.obtain();
		// The stub checks this token with enforceInterface, so every data parcel must start with
		// it.
		data.writeInterfaceToken(descriptor);
		return data;
	}

	/**
	 * A utility method to perform a synchronous transaction.
	 */
	protected final void transactAndRead(final int code, final Parcel data) throws RemoteException
	{
		final Parcel reply = Parcel.obtain();
		try
		{
			binder.transact(code,
				data, 
				reply, 
				0);
			// Rethrows any exception the remote side wrote into the reply. Nothing else is read
			// from the reply.
			reply.readException();
		}
		finally
		{
			// Both parcels are recycled here on every path, including when transact throws.
			data.recycle();
			reply.recycle();
		}
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
	{
		// The cast to T is erased, so the original Throwable propagates as-is. The return type
		// only lets callers write "throw".
		throw (T) thrown;
	}
}
