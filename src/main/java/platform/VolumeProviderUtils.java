/*
 * Pushes a new current level into a volume provider so that controllers watching the session see
 * the change.
 */
package platform;

import android.media.VolumeProvider;

public abstract class VolumeProviderUtils {

    public static void setCurrentVolume(VolumeProvider volumeProvider, int volume) {
        volumeProvider.setCurrentVolume(volume);
    }
}
