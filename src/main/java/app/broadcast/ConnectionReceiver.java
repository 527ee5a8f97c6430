package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.zaldevik.volumee.services.VolumeKeyAccessibilityService;
import app.zaldevik.volumee.services.VolumeKeyControllerService;

/**
 * The accessibility service's receiver for the controller service's broadcasts (DispatchReceiver
 * kind 1 in the first commit): SETUP_CONNECTION binds to the controller service, CLOSE_CONNECTION
 * drops the binding. A null intent or a null action is ignored.
 */
public final class ConnectionReceiver extends BroadcastReceiver {
    public final VolumeKeyAccessibilityService target;

    public ConnectionReceiver(VolumeKeyAccessibilityService target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if ("app.zaldevik.volumee.SETUP_CONNECTION".equals(action)) {
            Intent bindIntent = new Intent(this.target, VolumeKeyControllerService.class);
            bindIntent.setAction(VolumeKeyControllerService.class.getName());
            // Flag 1 is BIND_AUTO_CREATE, so binding creates the controller service if it is not
            // running. The result arrives through target.connection.
            this.target.bindService(bindIntent, this.target.connection, Context.BIND_AUTO_CREATE);
        } else if ("app.zaldevik.volumee.CLOSE_CONNECTION".equals(action)) {
            this.target.disconnect();
        }
    }
}
