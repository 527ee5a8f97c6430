package app.triggers.state

import app.display.ActionTypeDisplayable
import app.display.ShortClickTypeDisplayable
import app.ui.UiEvent
import app.zaldevik.volumee.utils.string.DisplayableString
import g3.SliderConfig
import text.ResDisplayableString
import ui.SuspendAction
import widget.Config

// The edit-click-action screen: what the screen sends its view model (events) and the parts
// of its state the view model publishes, folded by [Reducer].

/** An event of the edit screen or a part of its state. */
interface PartialState

// ---- Events ----

/** One of the trigger buttons or the backspace button was pressed: [ref] names it (RefHolder). */
class WrappedRef(@JvmField val ref: PartialState) : PartialState {
    override fun equals(other: Any?) = other is WrappedRef && other.ref == ref
    override fun hashCode() = ref.hashCode()
    override fun toString() = "WrappedRef(ref=$ref)"
}

/** An action type was picked from the list: [value] is its ordinal. */
data class TargetId(@JvmField val value: Int) : PartialState

/** The screen opened for the click action [value] (null: a new action). */
data class IntegerValue(@JvmField val value: Int?) : PartialState

/** The slider set the maximum waiting time to [value] milliseconds. */
data class LongValue(@JvmField val value: Long) : PartialState

/** The slider card's title was tapped (its explanation opens). */
class EmptyState : PartialState {
    override fun equals(other: Any?) = other is EmptyState
    override fun hashCode() = javaClass.hashCode()
    override fun toString() = "EmptyState"
}

/** The pro banner was tapped (the billing screen opens). */
object ButtonEvent : PartialState

/** A signal without data; the [Reducer] companion and [RefHolder] hold the instances. */
class Signal internal constructor(private val name: String) : PartialState {
    override fun toString() = name
}

/** The trigger buttons: the same signals as Reducer's clicks, under the button names. */
object RefHolder {
    @JvmField val BACKSPACE: PartialState = Reducer.ERROR
    @JvmField val UP: PartialState = Reducer.THIRD_CLICK
    @JvmField val DOWN: PartialState = Reducer.SECOND_CLICK
    @JvmField val DOUBLE: PartialState = Reducer.FIRST_CLICK
}

// ---- State ----

/** The pro banner: its [text] and whether it shows. */
data class ProVersionInfo(@JvmField val text: ResDisplayableString, @JvmField val visible: Boolean) : PartialState

/** The action types of the drop-down, at most one of them selected. */
class ActionTypes(actions: List<ActionTypeDisplayable>) : PartialState {
    @JvmField val actions: ArrayList<ActionTypeDisplayable> = ArrayList(actions)
    override fun equals(other: Any?) = other is ActionTypes && other.actions == actions
    override fun hashCode() = actions.hashCode()
    override fun toString() = "ActionTypes(actions=$actions)"
}

/** The hint under the action type (null text hides it). */
data class Warning(@JvmField val text: DisplayableString?) : PartialState

/** The click sequence: its counter text, the button icons and whether it shows as an error. */
class TriggerSequence(
    triggerCount: DisplayableString,
    buttons: List<ShortClickTypeDisplayable>,
    isError: Boolean,
) : PartialState {
    @JvmField val counter: DisplayableString = triggerCount
    @JvmField val data: ArrayList<ShortClickTypeDisplayable> = ArrayList(buttons)
    @JvmField val hasError: Boolean = isError
    override fun equals(other: Any?) =
        other is TriggerSequence && other.counter == counter && other.data == data && other.hasError == hasError
    override fun hashCode() = (counter.hashCode() * 31 + data.hashCode()) * 31 + hasError.hashCode()
    override fun toString() = "TriggerSequence(counter=$counter, data=$data, hasError=$hasError)"
}

/** The maximum waiting time: [durationMs] and the slider card's [config]. */
class MaxWaitingTime(@JvmField val durationMs: Long, @JvmField val config: Config) : PartialState {
    override fun equals(other: Any?) = other is MaxWaitingTime && other.durationMs == durationMs && other.config == config
    override fun hashCode() = durationMs.hashCode() * 31 + config.hashCode()
    override fun toString() = "MaxWaitingTime(durationMs=$durationMs, config=$config)"
}

/** The edit screen's state; a null part has not been set yet and leaves its views as they are. */
data class EditClickActionViewState(
    @JvmField val proVersionInfo: ProVersionInfo?,
    @JvmField val actionTypes: ActionTypes?,
    @JvmField val warning: Warning?,
    @JvmField val triggerSequence: TriggerSequence?,
    @JvmField val maxWaitingTime: MaxWaitingTime?,
)

/** A view to shake, to point at what is missing. */
data class ShakeView(@JvmField val viewId: Int) : UiEvent

/**
 * The edit screen's reducer: a state part replaces that part of the state. Its companion holds the
 * screen's signals.
 */
class Reducer : SuspendAction<EditClickActionViewState, PartialState> {
    override fun invoke(state: EditClickActionViewState, partialState: PartialState): EditClickActionViewState =
        when (partialState) {
            is ProVersionInfo -> state.copy(proVersionInfo = partialState)
            is ActionTypes -> state.copy(actionTypes = partialState)
            is Warning -> state.copy(warning = partialState)
            is TriggerSequence -> state.copy(triggerSequence = partialState)
            is MaxWaitingTime -> state.copy(maxWaitingTime = partialState)
            else -> throw IllegalArgumentException("Not a part of the edit state: $partialState")
        }

    companion object {
        /** The trigger buttons: both keys, volume down, volume up; ERROR removes the last click. */
        @JvmField val FIRST_CLICK: PartialState = Signal("FIRST_CLICK")
        @JvmField val SECOND_CLICK: PartialState = Signal("SECOND_CLICK")
        @JvmField val THIRD_CLICK: PartialState = Signal("THIRD_CLICK")
        @JvmField val ERROR: PartialState = Signal("ERROR")

        /** A slider step (a short vibration). */
        @JvmField val CLICK: PartialState = Signal("CLICK")

        /** Save. */
        @JvmField val SEQUENCE: PartialState = Signal("SEQUENCE")

        /** Leaving with unsaved changes: ask whether to discard them. */
        @JvmField val MAX_WAIT: PartialState = Signal("MAX_WAIT")

        /** Close the screen. */
        @JvmField val INSTANCE: PartialState = Signal("INSTANCE")

        /** The discard question's answers: yes closes the screen, no stays. */
        @JvmField val RESULT_ACCEPTED: PartialState = INSTANCE
        @JvmField val RESULT_REJECTED: PartialState = Signal("RESULT_REJECTED")
    }
}
