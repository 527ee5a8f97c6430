package usecase

import app.billing.ProVersionChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import sources.PreferenceSource

/**
 * The pro status the always-on display screen gates its switch on: [isProVersion] follows the
 * pro-version source, and [refresh] (the screen's poll) reads the stored purchases again.
 */
class StartAdbAndFetchTileUseCase(
    private val proSource: PreferenceSource,
    private val proVersionChecker: ProVersionChecker,
) : Closeable<Boolean> {

    private val refreshed = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val isProVersion: Flow<Boolean> = merge(proSource.asFlow(), refreshed)

    suspend fun refresh() {
        refreshed.emit(proVersionChecker.execute() == true)
    }

    override fun close() {
        proSource.stop()
    }
}
