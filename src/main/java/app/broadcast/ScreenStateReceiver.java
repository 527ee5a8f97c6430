/*
 * Handles the screen broadcasts for its owning monitor. The kind code chosen at construction picks
 * the branch; the intent's action is never checked.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import intrinsics.Equality;

public final class ScreenStateReceiver extends BroadcastReceiver {

    public final int kind;
    public final ScreenStateMonitor owner;

    public ScreenStateReceiver(ScreenStateMonitor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Kind 0 clears screenLocked and may ask to start the controller; any other kind sets it
        // and may ask to destroy the controller.
        switch (this.kind) {
            case 0:
                Equality.checkNotNullParameter(context, "context");
                Equality.checkNotNullParameter(intent, "intent");

                ScreenStateMonitor owner = this.owner;

                owner.screenLocked = false;

                // Because this goes through LocalBroadcastManager, only receivers registered with
                // that manager in this process get the intent. Nothing is sent while the settings
                // report disabled, but screenLocked is updated either way.
                if (owner.settings.isEnabled()) {
                    LocalBroadcastManager.getInstance(owner.context)
                        .sendBroadcast(new Intent("START_CONTROLLER"));
                }
                break;
            default:
                Equality.checkNotNullParameter(context, "context");
                Equality.checkNotNullParameter(intent, "intent");

                owner = this.owner;

                owner.screenLocked = true;

                if (owner.settings.isEnabled()) {
                    LocalBroadcastManager.getInstance(owner.context)
                        .sendBroadcast(new Intent("DESTROY_CONTROLLER"));
                }
                break;
        }
    }
}
