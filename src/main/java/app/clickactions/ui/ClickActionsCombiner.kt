package app.clickactions.ui

import W1.m_2
import app.compose.state.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import model.ClickAction

class ClickActionsCombiner(
    private val viewModel: ClickActionsViewModel
) {
    /**
     * Each sync emission rebuilds the full item list.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val combinedFlow = viewModel.run {
            m_2(
                billingUseCase.observe(),
                syncUseCase.observe(),
                // The first flow's value is ignored; the transformer reads the pro status itself
                { _: Boolean, items: List<ClickAction> -> ClickActionsTransformer(viewModel, null)(items) }
            )
        }
        
        // flowOn moves upstream work, transformer included, to ioDispatcher; collection stays in
        // the caller's context.
        viewModel.run {
            combinedFlow.flowOn(ioDispatcher)
        }.collect(FlowCollectorAdapter(9, viewModel))
    }
}
