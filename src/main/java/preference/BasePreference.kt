package preference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import data.Clearable
import prefs.PreferenceManager
import provider.ProviderModule
import providers.Provider

/**
 * One setting over the app's PreferenceManager. observe emits the current value, then the value
 * onKeyChanged reads whenever one of getKeys() changes (the store's updates carry each changed
 * key); get reads the current value. The view models release it under any of the names they use
 * (release, clear).
 */
abstract class BasePreference(private val preferences: PreferenceManager) : Provider, ProviderModule<Any?>, Clearable {
    abstract fun readValue(): Any?

    abstract fun getKeys(): Set<*>

    abstract fun onKeyChanged(changedKey: String): Any?

    open fun observe(): Flow<Any?> = flow {
        emit(readValue())
        preferences.updates.collect { key ->
            if (key in getKeys()) {
                emit(onKeyChanged(key))
            }
        }
    }

    override fun get(): Any? = readValue()

    /** observe's flows end with their collectors; nothing else runs here. */
    override fun release() {
    }

    override fun clear() = release()
}
