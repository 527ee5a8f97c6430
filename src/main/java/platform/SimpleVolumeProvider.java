/*
 * Provides the same step-only volume control as ControllerVolumeProvider, built with the
 * three-argument constructor that takes no control id.
 */
package platform;

import app.broadcast.VolumeSession;

import android.media.VolumeProvider;

public final class SimpleVolumeProvider extends VolumeProvider {

    public final VolumeSession callback;

    public SimpleVolumeProvider(VolumeSession vs, int max, int v) {
        super(1, max, v);

        callback = vs;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        // Each press is forwarded as its raw direction; this class keeps no volume level of its
        // own.
        this.callback.handleKeyEvent(direction);
    }

    @Override
    public final void onSetVolumeTo(int v) {
        // Absolute volume changes are ignored.
    }
}
