/*
 * Hands the session's controller a playback block for playerId, run at default priority, with the
 * block's third argument null.
 */
package app.compose.state

import execution.ExecutionPriority
import playback.PlaybackBlock
import playback.ServiceHolder

suspend fun DispatchedLaunchCoroutine(session: ServiceHolder, playerId: Int) {
    val controller = session.controller
    controller.execute(ExecutionPriority.Default, PlaybackBlock(controller, playerId, null))
}
