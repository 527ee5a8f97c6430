package app.clickactions.ui

import kotlinx.coroutines.flow.combine
import app.compose.state.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import trigger.Action as ClickAction
import kotlin.coroutines.Continuation

/** Launched by the view model: its constructor takes the launch's completion, which it ignores. */
class ClickActionsCombiner(
    private val viewModel: ClickActionsViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ClickActionsViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * Each sync emission rebuilds the full item list.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val combinedFlow = viewModel.run {
            combine(
                billingUseCase.observe(),
                syncUseCase.observe(),
                // The first flow's value is ignored; the transformer reads the pro status itself
                { _, items -> @Suppress("UNCHECKED_CAST") ClickActionsTransformer(viewModel, null)(items as List<ClickAction>) }
            )
        }
        
        // flowOn moves upstream work, transformer included, to ioDispatcher; collection stays in
        // the caller's context.
        viewModel.run {
            combinedFlow.flowOn(ioDispatcher)
        }.collect(FlowCollectorAdapter(9, viewModel))
    }
}
