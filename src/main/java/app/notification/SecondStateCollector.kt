/*
 * Runs as a coroutine body that observes the mode preference, passes that stream through V_2.i,
 * and collects it into a SettingsCollector tagged 1. The call suspends while that collection runs;
 * the sibling collectors differ only in preference and tag.
 */
package app.notification

import e8.V_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.notification.SettingsCollector as StateChangeCollector

class SecondStateCollector(private val service: ActionNotificationController) : suspend (CoroutineScope) -> Unit {
    /** The launch form: the last argument is the unused completion. */
    constructor(service: ActionNotificationController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(service)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        val flow = V_2.i(service.modePreference.observe())
        flow.collect(StateChangeCollector(service, 1))
    }
}
