/*
 * Exposes a remote volume control that supports only relative steps. It forwards each up or down
 * press to the shared VolumeSession and ignores requests to jump to an absolute level.
 */
package platform;

import app.broadcast.VolumeSession;

import android.media.VolumeProvider;

public final class ControllerVolumeProvider extends VolumeProvider {
    public final VolumeSession callback;

    public ControllerVolumeProvider(VolumeSession callback, int max, int current) {
        // The last argument is the control id, null here; max and current set the range and level
        // that controllers display.
        super(VolumeProvider.VOLUME_CONTROL_RELATIVE, max, current, null);
        this.callback = callback;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        // Direction is the platform adjust value, such as -1 to lower or 1 to raise, passed
        // unchanged to handleKeyEvent.
        this.callback.handleKeyEvent(direction);
    }

    @Override
    public final void onSetVolumeTo(int v) {
        // Absolute volume changes are ignored.
    }
}
