package tile

import app.compose.state.FlowCollectorAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Feeds the tile screen with the pro status: each value from the view model's pro-version source
 * goes through the shared collector's tile branch, which stores it as the pro flag (tileAdded) and
 * updates the paragraph and the button.
 */
class TileInitSuspend(private val viewModel: StartStopTileViewModel) : suspend (CoroutineScope) -> Unit {
    /** The launch form: the last argument is the unused completion. */
    constructor(viewModel: StartStopTileViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tileRepository.asFlow().collect(FlowCollectorAdapter(TILE_STATE, viewModel))
    }

    private companion object {
        /** FlowCollectorAdapter's tile branch (every kind after its last numbered case). */
        const val TILE_STATE = 17
    }
}
