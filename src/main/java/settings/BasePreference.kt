package settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import prefs.PreferenceManager

/**
 * A setting read from the app's preferences as a flow: the current value first, then a new value
 * each time one of [watchedKeys] changes (the manager's updates carry the changed keys).
 */
abstract class BasePreference(private val preferenceManager: PreferenceManager) {

    abstract fun readValue(): Any?

    abstract fun watchedKeys(): Set<*>

    abstract fun readValueOnChange(changedKey: String): Any?

    open fun createFlow(): Flow<Any?> = flow {
        emit(readValue())
        preferenceManager.updates.collect { key ->
            if (key != null && watchedKeys().contains(key)) {
                emit(readValueOnChange(key))
            }
        }
    }

    private var cachedFlow: Flow<Any?>? = null

    /** The setting's flow, built once. */
    fun flow(): Flow<Any?> = cachedFlow ?: createFlow().also { cachedFlow = it }

    /** Stops the manager's change listener; the flow then only repeats its first value. */
    open fun dispose() {
        preferenceManager.preferences?.unregisterOnSharedPreferenceChangeListener(preferenceManager.settingsListener)
    }
}
