package mainusecases

import kotlinx.coroutines.flow.Flow
import sources.PreferenceSource

/** Whether the pro version is active (the licence source): the footer's pro-version card shows while it is not. */
class ProStatusUseCase(private val proSource: PreferenceSource) : MainUseCase() {
    fun observe(): Flow<Boolean> = proSource.asFlow()

    override fun close() {
        proSource.stop()
        super.close()
    }
}
