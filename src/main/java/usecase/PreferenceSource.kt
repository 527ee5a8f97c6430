package usecase

import kotlinx.coroutines.flow.Flow
import provider.ProviderModule

/**
 * A source a screen observes: its current value, then each change (the pro status, the stored
 * click actions). Released with the screen's view model.
 */
interface PreferenceSource<T> : Resettable, ProviderModule<T> {
    fun observe(): Flow<T>
}
