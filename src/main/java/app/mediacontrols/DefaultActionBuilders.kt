package app.mediacontrols

import trigger.ActionType
import trigger.ClickType
import trigger.Trigger

// The actions with the argument names DefaultActionsInitializer builds its defaults with.

/** An action bound to [clickTrigger]; [reverseClick] is whether it is active. */
fun LongClickAction(
    key: Int,
    clickTrigger: Trigger,
    controlButton: ActionType,
    reverseClick: Boolean,
    insertionTimestamp: Long,
): trigger.LongClickAction = trigger.LongClickAction(key, clickTrigger, controlButton, reverseClick, insertionTimestamp)

/** An action bound to the click sequence [triggers]; [autoRewind] is whether it is active. */
fun ShortClickAction(
    key: Int,
    triggers: List<ClickType>,
    playerAction: ActionType,
    waitingTime: Long,
    autoRewind: Boolean,
    insertionTimestamp: Long,
): trigger.ShortClickAction =
    trigger.ShortClickAction(key, triggers, playerAction, waitingTime, autoRewind, insertionTimestamp)
