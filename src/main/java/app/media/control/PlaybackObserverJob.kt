package app.media.control

/**
 * Suspends for as long as the controller flow emits. Tag 1 separates this handler from
 * observeSessions, which uses 0.
 */
suspend fun observePlayback(owner: PlaybackMonitor) {
    owner.controller.flow().collect(PlaybackMonitorHandler(owner, 1))
}

/** observePlayback as the coroutine body PlaybackMonitor launches; the completion is not used. */
class PlaybackObserverJob(
    private val owner: PlaybackMonitor,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = observePlayback(owner)
}
