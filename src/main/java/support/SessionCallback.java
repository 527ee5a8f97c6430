package support;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;

import R7.Equality;

/**
 * A per-session platform callback that the monitor registers for each tracked controller. Every
 * change it hears about (audio info, extras, metadata, playback state and custom session events)
 * leads to the same action. It tells the monitor's observers that the session list changed and
 * passes them the freshly sorted list.
 */
public final class SessionCallback extends MediaController.Callback {

    public final MediaSessionMonitor manager;

    public final MediaController controller;

    public SessionCallback(MediaSessionMonitor mediaSessionMonitor, MediaController mediaController) {
        this.manager = mediaSessionMonitor;
        this.controller = mediaController;
    }

    @Override
    public final void onAudioInfoChanged(MediaController.PlaybackInfo playbackInfo) {
        Equality.checkNotNullParameter(playbackInfo, "playbackInfo");
        MediaSessionMonitor.notifyObservers(manager, controller);
    }

    @Override
    public final void onExtrasChanged(Bundle bundle) {
        MediaSessionMonitor.notifyObservers(manager, controller);
    }

    @Override
    public final void onMetadataChanged(MediaMetadata mediaMetadata) {
        MediaSessionMonitor.notifyObservers(manager, controller);
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        // Playback state feeds the comparator, so a change here can reorder sessions; observers
        // therefore get the whole re-sorted list, not only this controller.
        MediaSessionMonitor.notifyObservers(manager, controller);
    }

    @Override
    public final void onSessionEvent(String str, Bundle bundle) {
        Equality.checkNotNullParameter(str, "event");
        MediaSessionMonitor.notifyObservers(manager, controller);
    }
}
