/*
 * Binder interface for a remote controller: start and stop it, ask whether it is active, and pass
 * it key events.
 */
package di;

import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;

import support.BooleanParcelable;

public interface ControllerInterface extends IInterface
{
    void stop() throws RemoteException;

    void start() throws RemoteException;

    boolean isActive() throws RemoteException;

    BooleanParcelable dispatchKeyEvent(KeyEvent event) throws RemoteException;
}
