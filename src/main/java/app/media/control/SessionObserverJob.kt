package app.media.control

/**
 * Suspends until the session flow ends or the caller's coroutine is cancelled. Handler tag 0
 * separates it from observePlayback.
 */
suspend fun observeSessions(owner: PlaybackMonitor) {
    owner.mediaRepository.observe().collect(PlaybackMonitorHandler(owner, 0))
}

/** observeSessions as the coroutine body PlaybackMonitor launches; the completion is not used. */
class SessionObserverJob(
    private val owner: PlaybackMonitor,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = observeSessions(owner)
}
