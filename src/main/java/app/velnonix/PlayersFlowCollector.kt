/*
 * Collects the view model's loaded-players flow into its dispatcher with 0, the same dispatcher
 * CombineStatesCoroutine uses with 1. PlayersFlowConsumer wraps this as the suspend lambda the
 * view model launches, and the scope argument is unused.
 */
package app.velnonix

import kotlinx.coroutines.CoroutineScope
import app.velnonix.VelnoNixUseCaseDispatcher as ViewModelFlowCollector
import kotlin.coroutines.Continuation

object PlayersFlowCollector {
    suspend fun run(scope: CoroutineScope, viewModel: VelnoNixViewModel) {
        viewModel.loadPlayersUseCase().collect(ViewModelFlowCollector(viewModel, 0))
    }
}

/** The view model's launch form, new PlayersFlowConsumer(viewModel, null): runs [PlayersFlowCollector]. */
class PlayersFlowConsumer(
    private val viewModel: VelnoNixViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PlayersFlowCollector.run(scope, viewModel)
}
