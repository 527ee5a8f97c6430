package app.player.status;

/**
 * The dashboard's service status. The order matters: the status text picks its label by ordinal
 * (0 loading, 1 listening, 2 paused), so switched on but missing the accesses it needs reads
 * "loading", running reads "listening" and switched off reads "paused".
 */
public enum PlaybackStatusCode {
    MISSING_PERMISSIONS,
    ENABLED,
    DISABLED
}
