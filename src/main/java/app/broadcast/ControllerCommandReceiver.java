package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.zaldevik.volumee.services.VolumeKeyControllerService;

import checks.Equality;

import keys.KeyController;

/**
 * VolumeKeyControllerService's local receiver (DispatchReceiver kind 2 in the first commit) for
 * the actions of VolumeKeyControllerService.ACTIONS: session monitoring start, key controller
 * start / restart (after releasing the current one) and stop, and service shutdown.
 */
public final class ControllerCommandReceiver extends BroadcastReceiver {
    public final VolumeKeyControllerService target;

    public ControllerCommandReceiver(VolumeKeyControllerService target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Equality.checkParameter(context, "context");
        Equality.checkParameter(intent, "intent");
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        VolumeKeyControllerService target = this.target;
        switch (action) {
            case "START_MEDIA_SESSION_MANAGER":
                target.startSessionMonitoring();
                break;
            case "DESTROY_CONTROLLER":
                target.releaseController(false);
                break;
            case "RESTART_CONTROLLER":
                // Restart keeps the session volume for the next session (true); start does not.
                // Both then enable key handling only while the screen is off.
                target.releaseController(true);
                enableController(target);
                break;
            case "START_CONTROLLER":
                target.releaseController(false);
                enableController(target);
                break;
            case "DESTROY_SERVICE":
                // The close request is sent before stopSelf, and only to receivers holding the IPC
                // permission; the accessibility service's ConnectionReceiver closes its binding.
                target.sendBroadcast(new Intent("app.zaldevik.volumee.CLOSE_CONNECTION"), "app.zaldevik.volumee.IPC");
                target.stopSelf();
                break;
            default:
                break;
        }
    }

    private static void enableController(VolumeKeyControllerService target) {
        ScreenStateMonitor deviceState = target.deviceState;
        if (deviceState == null) {
            Equality.throwUninitialized("deviceState");
            throw null;
        }
        KeyController keyController = target.keyController;
        if (keyController == null) {
            Equality.throwUninitialized("keyController");
            throw null;
        }
        // screenLocked holds "screen interactive" (ScreenStateMonitor): enabled while it is off.
        keyController.setEnabled(!deviceState.screenLocked);
    }
}
