package app.media.control

/**
 * Suspends for as long as the controller flow emits. Tag 1 separates this handler from
 * observeSessions, which uses 0.
 */
suspend fun observePlayback(owner: PlaybackMonitor) {
    owner.controller.observe().collect(PlaybackMonitorHandler(owner, 1))
}
