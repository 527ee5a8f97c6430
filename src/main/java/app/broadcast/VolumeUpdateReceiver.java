package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import checks.Equality;

/**
 * VolumeSession's local receiver (DispatchReceiver kind 0 in the first commit): after the volume
 * controller adjusted the music stream ("UPDATE_VOLUME_IN_PROVIDER"), the session pushes the new
 * volume into its VolumeProvider. Every other action is ignored.
 */
public final class VolumeUpdateReceiver extends BroadcastReceiver {
    public final VolumeSession target;

    public VolumeUpdateReceiver(VolumeSession target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Equality.checkParameter(context, "context");
        Equality.checkParameter(intent, "intent");
        if ("UPDATE_VOLUME_IN_PROVIDER".equals(intent.getAction())) {
            this.target.syncVolumeFromSystem();
        }
    }
}
