package editaction

import app.display.ActionTypeDisplayable
import app.ui.NavigationEvent
import app.zaldevik.volumee.utils.string.DisplayableString
import g3.SliderConfig
import trigger.ActionType
import trigger.ClickType
import widget.Config

// The forms MainViewModel builds its values with (Kotlin takes no named arguments for Java
// constructors, and a Java class name is no value).

/** The close event's single instance. */
val CloseScreen: app.ui.CloseScreen get() = app.ui.CloseScreen.INSTANCE

/** A snackbar with [message] only (the default display length). */
fun ShowSnackbar(message: text.ResDisplayableString) = app.ui.ShowSnackbar(message, null, 6)

/** An entry of the action-type drop-down. */
fun ActionTypeDisplayable(id: Int, title: DisplayableString, icon: Int, isSelected: Boolean) =
    ActionTypeDisplayable(id, title, icon, isSelected)

/** The entry's action-type ordinal. */
val ActionTypeDisplayable.id: Int get() = actionId

/** The slider's value range: from [begin] to [end] in steps of [step]. */
fun BackoffConfig(begin: Int, end: Int, step: Int) = SliderConfig(begin, end, step)

/** The slider card's texts at both ends and its value range. */
fun RetryPolicy(begin: String, end: String, backoffConfig: SliderConfig) = Config(begin, end, backoffConfig)

/** A click-sequence action; [isNew] is whether it is active, [timestamp] when it was created. */
fun ShortClickAction(
    targetId: Int,
    clickList: List<ClickType>,
    actionType: ActionType,
    maxWaitingTime: Long,
    isNew: Boolean,
    timestamp: Long,
) = trigger.ShortClickAction(targetId, ArrayList(clickList), actionType, maxWaitingTime, isNew, timestamp)

/** Opens [activityClass] with [extras], sharing [sharedElements] (view id to transition name). */
fun NavigationEvent(
    activityClass: Class<out android.app.Activity>,
    extras: Map<String, Any>,
    sharedElements: Map<Int, String>,
) = NavigationEvent(activityClass, extras, null, sharedElements, 20)
