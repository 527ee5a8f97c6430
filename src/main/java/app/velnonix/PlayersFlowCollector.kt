package app.velnonix

import kotlinx.coroutines.CoroutineScope

object PlayersFlowCollector {
    suspend fun run(scope: CoroutineScope, viewModel: VelnoNixViewModel) {
        // Suspends while the players flow keeps emitting, and hands each value to the view model.
        viewModel.loadPlayersUseCase().collect(ViewModelFlowCollector(viewModel, 0))
    }
}
