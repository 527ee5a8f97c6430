package app.state

import app.ui.ShowSnackbar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import text.ResDisplayableString

/**
 * The failure handler of work a view model launches: a failure shows [message] in a snackbar
 * instead of crashing the app.
 */
class ImmutableContainerBuilder(
    private val viewModel: PartialStateHolder<*>,
    private val message: ResDisplayableString,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.applyPartialStates(ShowSnackbar(message, null, 6))
    }
}
