package app.media.control;

/**
 * What VolumeSession does with a volume key reported while its session is active. The ordinals are
 * what VolumeSession branches on: 0 hands the press to click detection, 1 only applies one volume
 * step on release, 2 ignores the key, 3 gives the key back to the system (the controller is
 * disabled).
 */
public enum PlaybackAction {
    ALLOWED,
    ALLOWED_ONLY_VOLUME_ADJUSTMENT,
    FORBIDDEN,
    DESTROY
}
