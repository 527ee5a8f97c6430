package sources

import data.Clearable
import provider.ProviderModule
import usecase.Resettable

/**
 * The base of the edit screens' data sources: [kind] is the tag the subclass passes. A source makes
 * events for its screen ([createEvent]) and is released with the screen's view model; the base
 * holds nothing that needs releasing.
 */
abstract class ProviderBase(@JvmField val kind: Int) : ProviderModule<Any?>, Clearable, Resettable {
    /** The screen event this source opens (an explanation, a question). */
    open fun createEvent(): Any? =
        throw UnsupportedOperationException("${javaClass.name} makes no event")

    override fun release() {
    }

    override fun clear() = release()

    override fun reset() = release()
}
