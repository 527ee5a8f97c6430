package keys;

import android.content.Context;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;

import app.broadcast.VolumeSession;
import app.clicks.events.MediaKeyHandler;
import app.media.control.PlaybackMonitor;
import app.media.control.VolumeController;
import app.media2.MediaPlayerControls;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Screen-off capture of the volume keys. While enabled it keeps a media session of its own,
 * active, "playing" and with remote playback, so the system hands the volume keys to the
 * session's VolumeProvider, which VolumeSession turns into key events for the click detector.
 * VolumeKeyControllerService fills the fields, releases the session (releaseController) and
 * enables it again when the screen goes off.
 */
public final class KeyController {
    /** Number of controllers holding a media session; VolumeKeyControllerService.releaseController counts down. */
    public static int activeCount;

    public Context context;
    public MediaKeyHandler clickTypeDetector;
    public PlaybackMonitor volumeProviderButtonEventUseCase;
    public VolumeController reactForButtonClickUseCase;
    public CoroutineDispatcher mainDispatcher;
    public MediaPlayerControls mediaUtils;
    /** The session's key handling; null while released. */
    public VolumeSession volumeSession;
    /** The MediaSession; null while released. */
    public MediaSession mediaSession;
    /** Music volume to restore when the next session starts (set by a restart), or null. */
    public Integer restoredVolume;

    /**
     * true: creates the session if there is none and makes it active, so the volume keys come
     * here. false: deactivates the session, so the system handles the keys again (the session
     * stays until it is released).
     */
    public final void setEnabled(boolean enabled) {
        if (this.mediaSession == null) {
            if (!enabled) {
                return;
            }
            // The provider is built with the music stream's range; its steps never change the
            // volume themselves.
            VolumeSession session = new VolumeSession(this.context, this, this.clickTypeDetector, this.volumeProviderButtonEventUseCase,
                    this.reactForButtonClickUseCase, this.mediaUtils, this.restoredVolume, this.mainDispatcher,
                    this.mediaUtils.getMaxVolume(), this.mediaUtils.getCurrentVolume());
            this.restoredVolume = null;
            this.volumeSession = session;
            MediaSession mediaSession = new MediaSession(this.context, "Volumee");
            mediaSession.setPlaybackToRemote(session.getVolumeProvider());
            // The session hands the volume steps to the provider on its callback's handler; without
            // a callback they are dropped.
            mediaSession.setCallback(new MediaSession.Callback() {}, new Handler(Looper.getMainLooper()));
            mediaSession.setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1.0f).build());
            this.mediaSession = mediaSession;
            activeCount++;
        }
        this.mediaSession.setActive(enabled);
    }
}
