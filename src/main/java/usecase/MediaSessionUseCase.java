package usecase;

import app.media.PlaybackViewModel;

/**
 * The click actions run on players, as the media-session monitor reports them (the playback view
 * model's events); close() stops following them.
 */
public final class MediaSessionUseCase implements Closeable<Object> {
    public final PlaybackViewModel playback;

    public MediaSessionUseCase(PlaybackViewModel playback) {
        this.playback = playback;
    }

    @Override
    public void close() {
        playback.onCleared();
    }
}
