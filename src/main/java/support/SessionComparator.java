/*
 * A comparator with two modes chosen by type. Mode 0 orders media controllers for the session
 * monitor, first by playback-state rank and otherwise by position in the supported packages list.
 * Any other mode orders the buttons of a toggle group by checked, then pressed, then child index.
 * The target is the monitor in mode 0 and the toggle group otherwise, and the constructor does not
 * check that it matches the mode.
 */
package support;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import app.zaldevik.volumee.services.MyNotificationListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import R7.Equality;

public final class SessionComparator implements Comparator {

    public final int type;

    public final Object target;

    public SessionComparator(int type, Object obj) {
        this.target = obj;
        this.type = type;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (type) {
            case 0:
                MediaController mediaController = (MediaController) obj;
                MediaController mediaController2 = (MediaController) obj2;
                // indexOf gives -1 for packages that are not in the supported list, and the list
                // is fetched again for every comparison.
                int indexOf = MyNotificationListener.supportedPackages().indexOf(mediaController.getPackageName());
                int indexOf2 = MyNotificationListener.supportedPackages().indexOf(mediaController2.getPackageName());
                PlaybackState playbackState = mediaController.getPlaybackState();
                // The state rank decides only when both controllers report a playback state; if
                // either one lacks a state, package order decides instead.
                if ((playbackState != null ? Integer.valueOf(playbackState.getState()) : null) != null) {
                    PlaybackState playbackState2 = mediaController2.getPlaybackState();
                    if ((playbackState2 != null ? Integer.valueOf(playbackState2.getState()) : null) != null) {
                        PlaybackState playbackState3 = mediaController.getPlaybackState();
                        Integer valueOf = playbackState3 != null ? Integer.valueOf(playbackState3.getState()) : null;
                        MediaSessionMonitor mediaSessionMonitor = (MediaSessionMonitor) this.target;
                        mediaSessionMonitor.getClass();
                        int priority = MediaSessionMonitor.playbackStatePriority(valueOf);
                        PlaybackState playbackState4 = mediaController2.getPlaybackState();
                        int compare = Equality.compare(priority, MediaSessionMonitor.playbackStatePriority(playbackState4 != null ? Integer.valueOf(playbackState4.getState()) : null));
                        return compare;
                    }
                }
                // Without playback states, order by position in the supported packages list; unknown packages go last
                int order = -1;
                // Example: indices 2 and 5 give -1; 5 and 2 give 1; -1 and 3 give 1; 3 and -1 give
                // -1; -1 and -1, or two equal indices, give 0.
                if (indexOf == -1 || (indexOf >= indexOf2 && indexOf2 != -1)) {
                    order = (indexOf2 != -1 && (indexOf2 < indexOf || indexOf == -1)) ? 1 : 0;
                }
                return order;
            default:
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                // Boolean ordering puts false before true, so unchecked buttons come first, then
                // unpressed ones, and the view index breaks any remaining tie.
                int compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        compareTo = Integer.compare(materialButtonToggleGroup.indexOfChild(materialButton), materialButtonToggleGroup.indexOfChild(materialButton2));
                    }
                }
                return compareTo;
        }
    }
}
