package app.prefs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import prefs.PreferenceManager

/**
 * Launched by SettingsChangeListener for each changed key: hands the key to the manager's updates
 * flow. The last constructor argument is the unused completion of the launch form.
 */
class SettingsChangeCoroutine(
    private val store: PreferenceManager,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.updates.emit(key)
    }
}
