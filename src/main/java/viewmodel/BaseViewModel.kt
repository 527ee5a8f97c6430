package viewmodel

import app.state.PartialStateHolder
import app.ui.UiEvent
import ui.SuspendAction

/**
 * Base of the screens whose view model emits events of type [E] to itself and keeps a state [S]
 * built from parts: [updateItems] puts parts into the state (with no part, the state is published
 * again, so the screen re-renders it), [navigate] hands a UI event (snackbar, intent, activity)
 * to the screen once.
 */
abstract class BaseViewModel<S : ScreenState<S>, E> : PartialStateHolder<S>() {

    abstract fun createInitialState(): S

    override fun getInitialState(): Any = createInitialState()

    @Suppress("UNCHECKED_CAST")
    override fun getPolicy(): SuspendAction<S, *> = SuspendAction<S, Any> { state, part -> state.with(part) }

    fun updateItems(vararg parts: Any) {
        launchPartialUpdate(*parts)
    }

    fun navigate(event: UiEvent) {
        applyPartialStates(event)
    }
}
