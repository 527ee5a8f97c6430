package app.media.control

/**
 * Suspends until the session flow ends or the caller's coroutine is cancelled. Handler tag 0
 * separates it from observePlayback.
 */
suspend fun observeSessions(owner: PlaybackMonitor) {
    owner.mediaRepository.observe().collect(PlaybackMonitorHandler(owner, 0))
}
