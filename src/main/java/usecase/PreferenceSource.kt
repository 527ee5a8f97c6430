package usecase

import kotlinx.coroutines.flow.Flow

/**
 * A source a screen observes: its current value, then each change (the pro status, the stored
 * click actions).
 */
interface PreferenceSource<T> : Resettable {
    fun observe(): Flow<T>
}
