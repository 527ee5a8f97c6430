/*
 * Drives the screen that edits one click action: which action type runs, and which sequence of up
 * to ten clicks with a hold delay triggers it. handleEvent is the single entry point.
 * ActionIdReceived loads a stored action and copies its type, click triggers and waiting time into
 * the mutable fields. Later events edit those fields and push matching state parts through
 * updateState. Saving needs hasProVersion to be true and the existence check to report no matching
 * sequence. The fields then go to sequenceUseCase and the screen finishes.
 */
package app.zaldevik.volumee.ui.editclickaction

import a2.EditClickActionStateReducer
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.zaldevik.volumee.R
import app.zaldevik.volumee.ui.billing.BillingActivity
import app.zaldevik.volumee.ui.customviews.SettingsCardWithSlider
import app.zaldevik.volumee.utils.string.DisplayableString
import b8.DispatcherProvider
import bb.InfoClicked
import bb.SaveClicked
import bb.TriggerButtonTouched
import bb.actionSubtitle
import bb.actionTitleRes
import bb.backClicked
import bb.clickTypeTitle
import c6.StateReducer
import d8.ApplicationUtils
import h6.NavigationEvent
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o7.BaseViewModel
import r5.ActionItem
import r5.TriggerItem
import r8.PlainString
import r8.StringResource
import s6.ActionIdReceived
import s6.ActionTypeClicked
import s6.BuyProClicked
import s6.DelayChanged
import s6.EditClickActionEvent
import s6.EditClickActionStatePart
import s6.EditClickActionViewState
import s6.LinkClicked
import s6.TriggerButton
import s6.TriggerButtonClicked
import s7.TriggerRepository
import t7.CheckSequenceExistsUseCase
import t7.ClickActionUseCase
import t7.GetActionDescriptionUseCase
import t7.InfoDialogUseCase
import t7.RouteEventUseCase
import t7.SaveSequenceUseCase
import u5.ActionType
import u5.ClickAction
import u5.Trigger
import v6.SliderRange

class EditClickActionViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val applicationUtils: ApplicationUtils,
    private val clickActionUseCase: ClickActionUseCase,
    private val triggerRepository: TriggerRepository,
    private val sequenceUseCase: SaveSequenceUseCase,
    private val eventRouter: RouteEventUseCase,
    private val dialogProvider: InfoDialogUseCase,
    private val existenceChecker: CheckSequenceExistsUseCase,
    private val actionLabelResolver: GetActionDescriptionUseCase
) : BaseViewModel() {

    private val uiDispatcher: DispatcherProvider = DispatcherProvider.Default

    private val stateHolder = EditClickActionStateReducer()

    /**
     * Each dependency here has clear() called in onCleared.
     */
    private val disposables = listOf(
        clickActionUseCase,
        triggerRepository,
        sequenceUseCase,
        eventRouter,
        dialogProvider,
        existenceChecker,
        actionLabelResolver
    )

    /**
     * The ordered click sequence being edited; addClickType refuses to grow it past ten. It is
     * passed as-is to the existence check and to saveSequence.
     */
    private val clickTypes: ArrayList<Trigger.Click> = arrayListOf()
    /**
     * Stays false until the repository flow first emits, so a save tapped before then only shows
     * the buy-pro snackbar.
     */
    private var hasProVersion: Boolean = false
    /**
     * Compared with each incoming ActionIdReceived so the same id is not loaded twice; it is also
     * passed to the existence check and to saveSequence.
     */
    private var selectedActionId: Int? = null
    private var pendingSelection: ClickAction? = null
    private var selectedActionType: ActionType? = null
    /**
     * Starts at 1000 ms and is replaced by a loaded action's waiting time or by slider changes.
     */
    private var holdDelayMs: Duration = defaultHoldDelayMs

    init {
        viewModelScope.launch {
            triggerRepository.observeProVersion()
                .collect {
                    hasProVersion = it
                }
        }
    }

    fun handleEvent(event: EditClickActionEvent) {
        when (event) {
            is ActionIdReceived -> {
                val actionId = event.actionId
                if (selectedActionId != actionId) {
                    // The id is stored before the load starts, so a repeat event with the same id
                    // while loading starts no second load; a null id is stored too but loads
                    // nothing.
                    selectedActionId = actionId
                    if (actionId != null) {
                        viewModelScope.launch {
                            // If getClickAction gives null, the block below is skipped and the
                            // screen keeps its current values.
                            pendingSelection = clickActionUseCase.getClickAction(actionId)
                            // The stored action fills the screen: its type, click sequence and delay.
                            pendingSelection?.let { action ->
                                selectAction(action.actionType)
                                updateState(toggleActionSelection(action.actionType.ordinal))
                                // Only Click triggers are kept from the stored action, and they
                                // replace any clicks already entered.
                                clickTypes.clear()
                                clickTypes += action.triggers.filterIsInstance<Trigger.Click>()
                                updateState(buildTriggerState(false))
                                holdDelayMs = action.maxWaitingTime.toDuration(DurationUnit.MILLISECONDS)
                                updateState(EditClickActionStatePart.TimeDelaySectionState(
                                    valueText = action.maxWaitingTime,
                                    sliderState = buildDurationSlider()
                                ))
                            }
                        }
                    }
                }
            }

            is ActionTypeClicked -> {
                val actionTypeId = event.actionTypeId
                // An id matching no ActionType selects null, and toggleActionSelection then marks
                // no item as selected.
                selectAction(getActionTypes().firstOrNull { it.ordinal == actionTypeId })
                updateState(toggleActionSelection(actionTypeId))
            }

            is TriggerButtonClicked -> {
                // Every trigger button click vibrates for releaseDelay (1 ms), including REMOVE.
                applicationUtils.vibrate(releaseDelay.inWholeMilliseconds)
                val clickType = when (event.button) {
                    TriggerButton.PRIMARY -> Trigger.Click.Primary
                    TriggerButton.DISTINCT -> Trigger.Click.Distinct
                    TriggerButton.LONG -> Trigger.Click.LongPress
                    TriggerButton.REMOVE -> {
                        // Expects at least one entered click, because removeLast throws
                        // NoSuchElementException on an empty list. The early return keeps REMOVE
                        // from reaching addClickType.
                        clickTypes.removeLast()
                        updateState(buildTriggerState(false))
                        return
                    }
                }
                addClickType(clickType)
            }
            is BuyProClicked -> navigate(NavigationEvent.StartActivity(
                klass = BillingActivity::class.java,
                args = bundleOf(
                    "containerBackgroundColor" to R.color.colorPrimaryDark
                ),
                menuInfo = mapOf(
                    R.id.proIcon to "Activity.Icon",
                    R.id.proVersionInfoCard to "Activity.Container"
                )
            ))
            is DelayChanged -> {
                // The slider value in milliseconds becomes the stored Duration, and the time
                // section is redrawn with the raw number and a fresh slider config.
                holdDelayMs = event.delayMs.toDuration(DurationUnit.MILLISECONDS)
                updateState(EditClickActionStatePart.TimeDelaySectionState(
                    valueText = event.delayMs,
                    sliderState = buildDurationSlider()
                ))
            }
            TriggerButtonTouched -> applicationUtils.vibrate(pressDelay.inWholeMilliseconds)
            SaveClicked -> {
                // Without the pro version, saving only shows a snackbar; nothing is validated or
                // stored.
                if (hasProVersion.not()) {
                    showSnackbar(StringResource(R.string.edit_click_action_snackbar_buy_pro_version))
                } else {
                    viewModelScope.launch {
                        // The screen finishes only when validation passes. For a duplicate
                        // sequence, this coroutine waits inside validateTriggerSequence and the
                        // screen stays open.
                        if (validateTriggerSequence()) {
                            sequenceUseCase.saveSequence(
                                selectedActionId,
                                selectedActionType,
                                clickTypes,
                                holdDelayMs
                            )
                            navigate(NavigationEvent.Finish)
                        }
                    }
                }
            }
            InfoClicked -> navigate(
                dialogProvider.provide()
            )
            backClicked -> navigate(
                NavigationEvent.Finish
            )
            is LinkClicked -> navigate(
                eventRouter.perform(RouteEventUseCase.Params(
                    event.linkId
                ))
            )
        }
    }

    /**
     * Asks existenceChecker whether the current clicks already exist, passing selectedActionId
     * along. On a match it shows a snackbar, rebuilds the trigger state with the remove flag on,
     * suspends for snackbarDuration (3 s), then rebuilds it with the flag off and returns false.
     * With no match it returns true at once.
     */
    private suspend fun validateTriggerSequence(): Boolean {
        val sequenceExists = existenceChecker.execute(CheckSequenceExistsUseCase.Params(
            actionId = selectedActionId,
            triggers = clickTypes
        ))
        if (sequenceExists) {
            showSnackbar(
                StringResource(R.string.edit_click_action_snackbar_trigger_sequence_exists)
            )
            updateState(buildTriggerState(true))
            delay(snackbarDuration.inWholeMilliseconds)
            updateState(buildTriggerState(false))
        }
        return !sequenceExists
    }

    /**
     * Each ActionType becomes an item whose id is its ordinal, so ids follow enum declaration
     * order and match the ids used by ActionTypeClicked and toggleActionSelection; all items start
     * unselected.
     */
    fun toActionItems(actionTypes: List<ActionType>): List<ActionItem> = actionTypes.map {
        ActionItem(
            id = it.ordinal,
            title = StringResource(actionTitleRes(it)),
            subtitle = actionSubtitle(it),
            selected = false
        )
    }

    /**
     * The initial state has every action type unselected, the current click list, and the time
     * section showing holdDelayMs (1000 ms unless already changed).
     */
    override fun buildState(): Any = EditClickActionViewState(
        actionsState = EditClickActionStatePart.ActionsState(
            actionTypes = toActionItems(getActionTypes())
        ),
        triggerState = buildTriggerState(false),
        timeDelaySectionState = EditClickActionStatePart.TimeDelaySectionState(
            valueText = holdDelayMs.inWholeMilliseconds,
            sliderState = buildDurationSlider()
        )
    )

    fun addClickType(clickType: Trigger.Click) {
        // The limit of ten also appears in buildTriggerState's header, so both must change
        // together. Example: with ten clicks entered, an eleventh press shows the snackbar and
        // leaves the list unchanged.
        if (clickTypes.size >= 10) {
            val message = StringResource(
                R.string.edit_click_action_snackbar_max_trigger_list_size,
                PlainString("10")
            )
            navigate(NavigationEvent.ShowSnackbar(
                message = message
            ))
            return
        }
        clickTypes += clickType
        updateState(buildTriggerState(false))
    }

    fun toggleActionSelection(actionId: Int): EditClickActionStatePart.ActionsState {
        // Builds a fresh list from all action types on each call, so at most one item ends up
        // selected and any earlier selection is dropped. An unknown id returns every item
        // unselected. Example: id 2 selects the third enum constant.
        val items = toActionItems(getActionTypes()).toMutableList()
        val index = items.indexOfFirst { it.id == actionId }.takeIf { it >= 0 }
        if (index != null) {
            items[index] = items[index].copy(selected = true)
        }
        return EditClickActionStatePart.ActionsState(
            actionTypes = items
        )
    }

    /**
     * The header shows the count against ten, so three clicks give the arguments "3" and "10", and
     * items follow list order. enabled only sets isRemoveButtonEnabled; every caller passes false
     * except the duplicate highlight in validateTriggerSequence.
     */
    fun buildTriggerState(enabled: Boolean) = EditClickActionStatePart.TriggerSequenceState(
        header = StringResource(
            R.string.edit_click_action_counter_trigger_sequence,
            PlainString(clickTypes.size.toString()),
            PlainString("10")
        ),
        items = clickTypes.map {
            TriggerItem(title = clickTypeTitle(it))
        },
        isRemoveButtonEnabled = enabled
    )

    fun selectAction(actionType: ActionType?) {
        // The description is requested only when the type actually changes, so selecting the same
        // type again sends no state. A change to null still requests a description with null.
        val changed = selectedActionType != actionType
        selectedActionType = actionType
        if (changed) {
            val description: DisplayableString = actionLabelResolver.perform(
                GetActionDescriptionUseCase.Params(
                    actionType
                )
            )
            updateState(EditClickActionStatePart.ActionDescriptionState(description))
        }
    }

    fun showSnackbar(message: DisplayableString) {
        navigate(NavigationEvent.ShowSnackbar(
            message = message
        ))
    }

    public override fun onCleared() {
        disposables.forEach {
            it.clear()
        }
    }

    override fun stateReducer(): StateReducer = stateHolder

    /**
     * The order of values() gives the ordinals that serve as item ids throughout this class.
     */
    fun getActionTypes(): List<ActionType> = ActionType.values().toList()

    /**
     * The slider spans 300 to 2000 ms in 50 ms steps. Its bounds are given both as strings and as
     * ints. The current delay is not part of this config and is sent separately as valueText.
     */
    fun buildDurationSlider() = SettingsCardWithSlider.SliderConfig(
        minValue = sliderMinValue.inWholeMilliseconds.toString(),
        maxValue = sliderMaxValue.inWholeMilliseconds.toString(),
        value = SliderRange(
            min = sliderMinValue.inWholeMilliseconds.toInt(),
            max = sliderMaxValue.inWholeMilliseconds.toInt(),
            step = sliderStep.inWholeMilliseconds.toInt()
        )
    )

    /**
     * releaseDelay and pressDelay are vibration lengths, and snackbarDuration is how long the
     * duplicate highlight stays on; the default delay of 1000 ms lies inside the slider range.
     */
    companion object {
        private val releaseDelay = 1.toDuration(DurationUnit.MILLISECONDS)
        private val pressDelay = 1.toDuration(DurationUnit.MILLISECONDS)
        private val defaultHoldDelayMs = 1000.toDuration(DurationUnit.MILLISECONDS)
        private val sliderStep = 50.toDuration(DurationUnit.MILLISECONDS)
        private val sliderMinValue = 300.toDuration(DurationUnit.MILLISECONDS)
        private val sliderMaxValue = 2000.toDuration(DurationUnit.MILLISECONDS)
        private val snackbarDuration = 3.toDuration(DurationUnit.SECONDS)
    }
}
