/*
 * Client side of the controller binder interface. Each method writes its arguments into a pooled
 * Parcel and sends a synchronous transaction through the binder field, using its own code (key
 * event 1, isActive 2, start 3, stop 4). It then rethrows any remote exception and reads the
 * reply. The binder field must be set before any call, or transact throws NullPointerException.
 */
package di;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

import support.BooleanParcelable;
import support.BooleanParcelableCreator;

public final class ControllerProxy implements ControllerInterface
{
    public IBinder binder;

    @Override // di.ControllerInterface
    public final void stop() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("app.zaldevik.volumee.ControllerAidlInterface");
            // Flags 0 makes this a two-way call that blocks until the reply parcel is filled.
            binder.transact(4, data, reply, 0);
            reply.readException();
        }
        finally
        {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder()
    {
        return binder;
    }

    @Override // di.ControllerInterface
    public final void start() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("app.zaldevik.volumee.ControllerAidlInterface");
            binder.transact(3, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override // di.ControllerInterface
    public final boolean isActive() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("app.zaldevik.volumee.ControllerAidlInterface");
            binder.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override // di.ControllerInterface
    public final BooleanParcelable dispatchKeyEvent(KeyEvent event) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("app.zaldevik.volumee.ControllerAidlInterface");
            // The 1 marks a present event ahead of its fields; event must be non-null, since
            // writeToParcel is called on it directly.
            data.writeInt(1);
            event.writeToParcel(data, 0);
            binder.transact(1, data, reply, 0);
            reply.readException();
            BooleanParcelableCreator creator = BooleanParcelable.CREATOR;
            // A reply int of 0 stands for a null result; any other value is followed by the
            // parcelled BooleanParcelable.
            return (BooleanParcelable) (reply.readInt() != 0 ? creator.createFromParcel(reply) : null);
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }
}
