/*
 * Serves the controller interface over Binder for a VolumeKeyControllerService. onTransact decodes
 * transaction codes 1 to 4 into dispatchKeyEvent, isActive, start and stop, and writes their
 * results into the reply parcel. dispatchKeyEvent reads the service's interpreter, key policy,
 * device state and preferences to decide whether to take a volume key event. A taken event becomes
 * a DownEvent or UpEvent, tagged with the interpreter's session ID and sent through the relay's
 * channel. Each path needs the service to have set its interpreter, preference or permission
 * manager first; otherwise the call throws.
 */
package support;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

import app.zaldevik.volumee.services.VolumeKeyControllerService;
import app.keys.KeyEventChannel;
import di.ControllerInterface;
import device.DeviceState;
import app.press.KeyAction;
import app.press.ActionEvent;
import app.press.DownEvent;
import app.press.UpEvent;
import keys.AccessibilityKeyEventsInterpreter;
import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionManager;
import policy.KeyHandlingPolicy;
import prefs.PreferenceManager;
import relay.KeyEventRelay;
import relay.SendKeyEventBlock;
import clicks.ScreenOffMode;

import java.util.List;
import java.util.UUID;

public final class ControllerAidlStub extends Binder implements ControllerInterface {
    public static final int NO_FLAGS;
    public final VolumeKeyControllerService service;

    static {
        NO_FLAGS = 0;
    }

    public ControllerAidlStub(VolumeKeyControllerService volumeKeyControllerService) {
        this.service = volumeKeyControllerService;
        // Registers this object under the descriptor, so queryLocalInterface with the same string
        // in the same process returns this stub itself instead of a proxy.
        attachInterface(this, "app.zaldevik.volumee.ControllerAidlInterface");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // di.ControllerInterface
    public final BooleanParcelable dispatchKeyEvent(KeyEvent keyEvent) {
        // Rejects a null event by throwing. onTransact passes null when the incoming presence flag
        // is 0.
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        AccessibilityKeyEventsInterpreter interpreter = this.service.keyEventInterpreter;
        if (interpreter == null) {
            // An interpreter the service has not yet set raises
            // UninitializedPropertyAccessException, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("accessibilityKeyEventsInterpreter");
            throw null;
        }
        int keyCode = keyEvent.getKeyCode();
        KeyHandlingPolicy policy = (KeyHandlingPolicy) interpreter.keyPolicy;
        DeviceState deviceState = (DeviceState) policy.deviceState;
        Boolean shouldHandle;
        // The rejecting conditions short-circuit in order: blocked device, disabled preference,
        // ONLY_SCREEN_OFF mode while the screen is on, then policy.canHandle. For example, keyCode
        // 25 with the screen on in ONLY_SCREEN_OFF mode gives FALSE, and the method returns null.
        if (deviceState.isBlocked()) {
            shouldHandle = Boolean.FALSE;
        } else {
            PreferenceManager preferenceManager = policy.preferenceManager;
            if (!preferenceManager.isEnabled()) {
                shouldHandle = Boolean.FALSE;
            } else {
                ScreenOffMode activationMode = preferenceManager.getServiceWorkingMode();
                boolean screenOn = deviceState.isScreenOn();
                // only volume up (24) and volume down (25) are handled
                shouldHandle = activationMode == ScreenOffMode.ONLY_SCREEN_OFF && screenOn ? Boolean.FALSE
                        : !policy.canHandle() ? Boolean.FALSE : Boolean.valueOf(keyCode == 24 || keyCode == 25);
            }
        }
        if (!shouldHandle) {
            // onTransact turns a null result into presence flag 0 with no parcelable after it.
            return null;
        }
        KeyAction keyAction;
        // Action 0 is KeyEvent.ACTION_DOWN. Every other action, including ACTION_UP, maps to
        // KEY_UP.
        if (keyEvent.getAction() == 0) {
            keyAction = KeyAction.KEY_DOWN;
        } else {
            keyAction = KeyAction.KEY_UP;
        }
        int eventKeyCode = keyEvent.getKeyCode();
        UUID sessionId = (UUID) interpreter.sessionId;
        ActionEvent volumeKeyEvent;
        // Key code 25 maps to DownEvent and 24 to UpEvent. Each carries the event time and the
        // interpreter's shared session ID.
        if (eventKeyCode == 25) {
            volumeKeyEvent = new DownEvent(keyAction, keyEvent.getEventTime(), sessionId);
        } else if (eventKeyCode == 24) {
            volumeKeyEvent = new UpEvent(keyAction, keyEvent.getEventTime(), sessionId);
        } else {
            volumeKeyEvent = null;
        }
        if (volumeKeyEvent != null) {
            KeyEventChannel keyEventChannel = ((KeyEventRelay) interpreter.relay).channel;
            SendKeyEventBlock sendBlock = new SendKeyEventBlock(keyEventChannel, volumeKeyEvent, null);
            // The send block is handed to b8.y_2.w together with the channel's own scope.
            b8.y_2.w(keyEventChannel.scope, null, null, sendBlock, 3);
        }
        return new BooleanParcelable();
    }

    @Override // di.ControllerInterface
    public final boolean isActive() {
        PreferenceManager preferenceManager = this.service.preferenceManager;
        if (preferenceManager != null) {
            return preferenceManager.isEnabled();
        }
        // Throws when the service has not yet set its preference manager.
        Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
        throw null;
    }

    @Override // di.ControllerInterface
    public final void start() {
        PermissionManager permissionManager = this.service.permissionManager;
        if (permissionManager != null) {
            // start does nothing beyond running the permission check on the service's permission
            // manager.
            permissionManager.checkPermissions();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
            throw null;
        }
    }

    @Override // di.ControllerInterface
    public final void stop() {
        PermissionManager permissionManager = this.service.permissionManager;
        if (permissionManager != null) {
            permissionManager.checkPermissions();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
            throw null;
        }
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 16777215 are the user range FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION.
        // For these, the parcel must begin with this descriptor token, written by the calling
        // proxy, or enforceInterface throws SecurityException.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("app.zaldevik.volumee.ControllerAidlInterface");
        }
        // interface descriptor query
        if (code == 1598968902) {
            reply.writeString("app.zaldevik.volumee.ControllerAidlInterface");
            return true;
        }
        if (code == 1) {
            // An int presence flag comes before the event: nonzero means a KeyEvent parcel
            // follows, and 0 means null.
            KeyEvent keyEvent = data.readInt() != 0 ? KeyEvent.CREATOR.createFromParcel(data) : null;
            BooleanParcelable result = dispatchKeyEvent(keyEvent);
            // writeNoException goes first so the caller's readException finds a clean status
            // before the result flag.
            reply.writeNoException();
            if (result != null) {
                reply.writeInt(1);
                // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking this write as a return value.
                result.writeToParcel(reply, 1);
            } else {
                reply.writeInt(0);
            }
            return true;
        }
        if (code == 2) {
            boolean active = isActive();
            reply.writeNoException();
            // The boolean travels as int 1 or 0.
            reply.writeInt(active ? 1 : 0);
            return true;
        }
        if (code == 3) {
            start();
            reply.writeNoException();
            return true;
        }
        if (code != 4) {
            // Unrecognized codes go to Binder's default handling, which answers only its own
            // system transactions and otherwise returns false.
            return super.onTransact(code, data, reply, flags);
        }
        stop();
        reply.writeNoException();
        return true;
    }
}
