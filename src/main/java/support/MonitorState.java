package support;

/**
 * State of MediaSessionMonitor: INACTIVE until the active sessions are watched, ACTIVE while they
 * are, MISSING_PERMISSIONS while notification access is not granted.
 */
public enum MonitorState {
    INACTIVE,
    ACTIVE,
    MISSING_PERMISSIONS
}
