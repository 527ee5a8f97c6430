package app.velnonix

import app.flow.StateCombiner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

object CombineStatesCoroutine {
    suspend fun run(scope: CoroutineScope, viewModel: VelnoNixViewModel) {
        // Emits only after both flows have emitted once, then again on every change of either.
        combine(
            viewModel.selectPlayerUseCase(),
            viewModel.toggleModeUseCase(),
            StateCombiner(viewModel, null, 2)
        ).collect(ViewModelFlowCollector(viewModel, 1))
    }
}
