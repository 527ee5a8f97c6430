/*
 * Merges the players update flow and the filter flow through StateCombiner and passes each
 * combined value to the view model's dispatcher with 1. CombineStatesTask is the suspend-lambda
 * form that the view model launches.
 */
package app.velnonix

import app.flow.StateCombiner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import app.velnonix.VelnoNixUseCaseDispatcher as ViewModelFlowCollector
import kotlin.coroutines.Continuation

object CombineStatesCoroutine {
    suspend fun run(scope: CoroutineScope, viewModel: VelnoNixViewModel) {
        // combine emits only after both flows have produced a value, then again on each later
        // emission, paired with the other flow's latest value.
        combine(
            viewModel.updatePlayersUseCase.flow(),
            viewModel.playersFilterUseCase.asFlow(),
            StateCombiner(viewModel, null, 2)
        ).collect(ViewModelFlowCollector(viewModel, 1))
    }
}

/** The view model's launch form, new CombineStatesTask(viewModel, null): runs [CombineStatesCoroutine]. */
class CombineStatesTask(
    private val viewModel: VelnoNixViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CombineStatesCoroutine.run(scope, viewModel)
}
