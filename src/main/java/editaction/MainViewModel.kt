/*
 * Drives a screen where the user builds a sequence of short clicks, picks an action type and a
 * maximum waiting time, and saves them as a click action. The fragment sends PartialState events
 * into dispatchEvent. That method changes the draft fields, clickedItems, actionType, selectedId
 * and lastTimestamp. It then pushes state parts back with launchPartialUpdate, or one-off UI
 * events with applyPartialStates. Outside data arrives through StateCollector from two flows: the
 * preference flow collected at construction, and the stored-action flow collected whenever a new
 * target id arrives. A save goes ahead only when isReady is set, an action type is chosen, the
 * sequence is long enough and no matching action is stored.
 */
package editaction

import androidx.lifecycle.viewModelScope
import app.zaldevik.volumee.R
import app.zaldevik.volumee.ui.billing.BillingActivity
import app.state.PartialStateHolder
import g3.SliderConfig as BackoffConfig
import app.display.ActionTypeDisplayable
import app.display.ShortClickTypeDisplayable
import app.ui.CloseScreen
import app.ui.NavigationEvent
import app.ui.ShowSnackbar
import app.ui.ShowToast
import app.ui.UiEvent
import widget.Config as RetryPolicy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import helpers.AppHelpers.getIconRes as actionTypeIconRes
import helpers.AppHelpers.getNameRes as actionTypeNameRes
import helpers.AppHelpers.getTriggerIconRes as clickTypeIconRes
import app.mediacontrols.ActionSequenceBuilder
import mediacontrols.ClickActionLogger
import app.mediacontrols.ClickActionQuery
import mediacontrols.ClickActionUpdate
import app.mediacontrols.ClickActionUpdater
import app.mediacontrols.ClickIdParams
import app.mediacontrols.TriggerParams
import app.notification.ActionNotificationProvider
import ui.SuspendAction
import provider.PreferenceSource
import provider.ProviderModule
import app.triggers.state.ActionTypes
import state.BillingClicked
import app.triggers.state.EditClickActionViewState
import app.triggers.state.EmptyState
import app.triggers.state.IntegerValue
import app.triggers.state.LongValue
import app.triggers.state.MaxWaitingTime
import app.triggers.state.PartialState
import app.triggers.state.Reducer
import app.triggers.state.ShakeView
import app.triggers.state.TargetId
import app.triggers.state.TriggerSequence
import app.triggers.state.Warning
import app.triggers.state.WrappedRef
import text.LiteralString
import text.ResDisplayableString
import trigger.Action
import trigger.ActionType
import trigger.ShortBothTriggerKind
import trigger.ShortDownTriggerKind
import trigger.ShortClickAction
import trigger.ShortUpTriggerKind
import trigger.TriggerKindMarker
import trigger.singletons.ShortBothTriggerKind
import trigger.singletons.ShortDownTriggerKind
import trigger.singletons.ShortUpTriggerKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import app.power.ApplicationUtils
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Keeps the draft in plain mutable fields; the view state only mirrors them, so each field change
 * is followed by the matching partial update.
 */
class MainViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val applicationUtils: ApplicationUtils,
    private val firstSource: ActionSequenceBuilder,
    private val audioSource: PreferenceSource,
    private val store: ClickActionUpdater,
    private val detailsSource: ActionSequenceBuilder,
    private val billing: ActionNotificationProvider,
    private val dataSource: ClickActionQuery,
    private val logger: ClickActionLogger
) : PartialStateHolder<EditClickActionViewState>() {

    /**
     * Returned by getPolicy; its constants also serve as event values matched in dispatchEvent.
     */
    private val policy = Reducer()
    /**
     * Every injected dependency except ioDispatcher and applicationUtils, so that onCleared can
     * release them together.
     */
    private val modules = listOf<ProviderModule<*>>(
        firstSource,
        audioSource,
        store,
        detailsSource,
        billing,
        dataSource,
        logger
    )

    /**
     * Nothing in this class sets it to true; while it stays false, a SEQUENCE event only shows the
     * not-ready message.
     */
    @JvmField var isReady: Boolean = false
    /**
     * Null until an IntegerValue event arrives; a null id is saved as 0.
     */
    private var selectedId: Int? = null
    /**
     * Capped at MAX_CLICK by addClick; the same list instance goes into TriggerParams and into the
     * saved ShortClickAction.
     */
    @JvmField val clickedItems = arrayListOf<TriggerKindMarker>()
    /**
     * Only its createdAt is read, as the saved timestamp; when null, the current time is used
     * instead.
     */
    @JvmField var timer: Action? = null
    @JvmField var actionType: ActionType? = null
    /**
     * Starts at MAX_WAITING_TIME (1000 ms) and changes through LongValue events or the millisecond
     * setter.
     */
    private var lastTimestamp: Duration = MAX_WAITING_TIME

    /** [lastTimestamp] in milliseconds, for the Java callers (the fragment, StateCollector). */
    var lastTimestampMillis: Long
        get() = lastTimestamp.inWholeMilliseconds
        set(value) {
            // For example, 1500 becomes a 1.5 s Duration; the getter reads back whole
            // milliseconds, rounding down.
            lastTimestamp = value.toDuration(DurationUnit.MILLISECONDS)
        }

    init {
        // Runs on the view model scope, so collection stops when the view model is cleared; flowOn
        // moves only the upstream onto ioDispatcher.
        viewModelScope.launch {
            audioSource.observe().flowOn(ioDispatcher).collect(StateCollector(this@MainViewModel, 1))
        }
    }

    override fun onCleared() {
        modules.forEach { it.release() }
    }

    override fun getPolicy(): SuspendAction<EditClickActionViewState, PartialState> =
        policy

    /**
     * Starts with no action type selected and no warning. The counter is built from the current
     * clickedItems, normally empty, so it reads 0 of 10.
     */
    override fun getInitialState(): EditClickActionViewState =
        EditClickActionViewState(
            proVersionInfo = null,
            actionTypes = ActionTypes(toListItems(ActionType.values().asList())),
            warning = null,
            triggerSequence = buildCounterState(),
            maxWaitingTime = MaxWaitingTime(lastTimestamp.inWholeMilliseconds, createFormatter())
        )

    /**
     * Returns true when no action with the same selectedId and click list is stored. On a match it
     * shows a snackbar and marks the counter as an error. It then suspends for three seconds
     * before clearing the error and returning false.
     */
    private suspend fun confirmAction(): Boolean {
        val pro = dataSource.containsAction(TriggerParams(selectedId, clickedItems))
        if (pro) {
            showMessage(ResDisplayableString(R.string.already_exists_action))
            launchPartialUpdate(buildCounterState(isError = true))
            delay(COUNTDOWN_MS.inWholeMilliseconds)
            launchPartialUpdate(buildCounterState())
        }

        return !pro
    }

    fun addClick(clickType: TriggerKindMarker) {
        // With 10 clicks already in the list, an 11th is refused and max_elements is formatted
        // with "10".
        if (clickedItems.size >= MAX_CLICK) {
            val message = ResDisplayableString(R.string.max_elements, LiteralString("$MAX_CLICK"))
            applyPartialStates(ShowSnackbar(message))
            return
        }

        clickedItems.add(clickType)
        launchPartialUpdate(buildCounterState())
    }

    /**
     * For example, three clicks give click_count filled with "3" and "10", plus three trigger
     * icons in click order.
     */
    fun buildCounterState(isError: Boolean = false): TriggerSequence {
        val displayableString = ResDisplayableString(
            R.string.click_count,
            LiteralString("${clickedItems.size}"),
            LiteralString("$MAX_CLICK")
        )
        return TriggerSequence(
            triggerCount = displayableString,
            buttons = clickedItems.map { marker -> ShortClickTypeDisplayable(clickTypeIconRes(marker)) },
            isError = isError
        )
    }

    fun setActionType(type: ActionType?) {
        val prevType = actionType
        actionType = type

        // The warning is looked up only on a real change, so selecting the same type again, or
        // null after null, sends nothing.
        if (prevType != actionType) {
            val resId = logger.warningFor(type)
            launchPartialUpdate(Warning(resId))
        }
    }

    /** The screen's events, as the fragment and its listeners send them. */
    fun handleEvent(event: PartialState) = dispatchEvent(event)

    /** Applies the state parts StateCollector builds from a stored action or the pro status. */
    fun emit(vararg partialStates: PartialState) {
        launchPartialUpdate(*partialStates)
    }

    fun dispatchEvent(event: PartialState) {
        when (event) {
            is WrappedRef -> {
                // DEBOUNCE_MS is 1 ms, passed as the vibration length.
                applicationUtils.vibrate(DEBOUNCE_MS.inWholeMilliseconds)
                when (event.ref) {
                    Reducer.FIRST_CLICK -> addClick(ShortBothTriggerKind)
                    Reducer.SECOND_CLICK -> addClick(ShortDownTriggerKind)
                    Reducer.THIRD_CLICK -> addClick(ShortUpTriggerKind)
                    // On an empty list removeLastOrNull removes nothing, and the unchanged counter
                    // is sent again.
                    Reducer.ERROR -> {
                        clickedItems.removeLastOrNull()
                        launchPartialUpdate(buildCounterState())
                    }
                }
            }
            is TargetId -> {
                // Maps the ordinal back to a type; an unknown ordinal yields null, which clears
                // actionType, and selectActionById then marks no entry as selected.
                val type = ActionType.values().asList().firstOrNull { it.ordinal == event.value }
                setActionType(type)
                launchPartialUpdate(selectActionById(event.value))
            }
            is IntegerValue -> {
                // Only a different id triggers a reload; a null id is stored but loads nothing.
                if (selectedId != event.value) {
                    selectedId = event.value
                    event.value?.let { noResultIntent(it) }
                }
            }
            is BillingClicked -> {
                // Shared element views (view id to transition name) for the billing screen
                applyPartialStates(
                    NavigationEvent(
                        BillingActivity::class.java,
                        mapOf("containerBackgroundColor" to 2131034182),
                        sharedElements = mapOf(
                            2131231269 to "Activity.Icon",
                            2131231272 to "Activity.Container"
                        )
                    )
                )
            }
            is LongValue -> {
                // The new limit is kept for the save and echoed to the view together with a fresh
                // formatter.
                lastTimestamp = event.value.toDuration(DurationUnit.MILLISECONDS)
                val formatter = createFormatter()
                launchPartialUpdate(MaxWaitingTime(event.value, formatter))
            }
            Reducer.CLICK -> {
                // POLL_INTERVAL_MS is also 1 ms, used as the vibration length.
                applicationUtils.vibrate(POLL_INTERVAL_MS.inWholeMilliseconds)
            }
            Reducer.SEQUENCE -> {
                // Checked synchronously, before any coroutine starts.
                if (!isReady) {
                    showMessage(ResDisplayableString(R.string.not_ready_message))
                    return
                }

                viewModelScope.launch {
                    if (actionType == null) {
                        applyPartialStates(ShakeView(R.id.action_type_list))
                        showMessage(ResDisplayableString(R.string.select_action))
                        return@launch
                    }

                    // A single click is only accepted when it is a ShortUpTriggerKind
                    if (clickedItems.size < 2 && (clickedItems.size != 1 || clickedItems.getOrNull(0) != ShortUpTriggerKind)) {
                        applyPartialStates(ShakeView(R.id.trigger_sequence))
                        showMessage(ResDisplayableString(R.string.min_elements))
                        return@launch
                    }

                    // The name is inverted: confirmAction returns true when no matching action
                    // exists, so false here stops the save.
                    val exists = confirmAction()
                    if (!exists) {
                        return@launch
                    }

                    // actionType is read again because confirmAction suspended after the earlier
                    // null check; if it became null meanwhile, the save is dropped.
                    val type = actionType ?: return@launch
                    // Always saved as a new action, with the current click list, the chosen type
                    // and lastTimestamp in milliseconds.
                    store.addOrUpdateClickAction(
                        ClickActionUpdate(
                            ShortClickAction(
                                targetId = selectedId ?: 0,
                                clickList = clickedItems,
                                actionType = type,
                                maxWaitingTime = lastTimestamp.inWholeMilliseconds,
                                isNew = true,
                                timestamp = timer?.createdAt ?: System.currentTimeMillis()
                            )
                        )
                    )
                    // The toast and the close run only after addOrUpdateClickAction returns.
                    applyPartialStates(ShowToast(ResDisplayableString(R.string.action_added)))
                    applyPartialStates(CloseScreen)
                }
            }
            // The provider's event is cast to UiEvent, so any other type would throw here.
            Reducer.MAX_WAIT -> applyPartialStates(billing.createEvent() as UiEvent)
            Reducer.INSTANCE -> applyPartialStates(CloseScreen)
            is EmptyState -> applyPartialStates(detailsSource.createEvent() as UiEvent)
        }
    }

    /**
     * Each call launches a separate collection; StateCollector receives 0 here and 1 for the
     * preference flow.
     */
    private fun noResultIntent(targetId: Int) {
        viewModelScope.launch {
            (firstSource.buildActions(ClickIdParams(targetId)) as Flow<*>).collect(StateCollector(this@MainViewModel, 0))
        }
    }

    private fun showMessage(displayableString: ResDisplayableString) {
        applyPartialStates(ShowSnackbar(displayableString))
    }

    companion object {
        /**
         * Upper bound on clickedItems, also shown as the counter's total.
         */
        private const val MAX_CLICK = 10

        val DEBOUNCE_MS = 1L.toDuration(DurationUnit.MILLISECONDS)
        val POLL_INTERVAL_MS = 1L.toDuration(DurationUnit.MILLISECONDS)
        val MAX_WAITING_TIME = 1000L.toDuration(DurationUnit.MILLISECONDS)
        /**
         * Step, lower bound and upper bound of the waiting-time range built by createFormatter.
         */
        val STEP_MS = 50L.toDuration(DurationUnit.MILLISECONDS)
        val TIMEOUT_MS = 300L.toDuration(DurationUnit.MILLISECONDS)
        val LONG_TIMEOUT_MS = 2000L.toDuration(DurationUnit.MILLISECONDS)
        /**
         * Length of the error display after a duplicate save attempt in confirmAction.
         */
        val COUNTDOWN_MS = 3L.toDuration(DurationUnit.SECONDS)

        /** [MAX_WAITING_TIME] in milliseconds, for the Java callers. */
        @JvmStatic
        val maxWaitingTimeMillis: Long
            get() = MAX_WAITING_TIME.inWholeMilliseconds

        /** The action types with the one of ordinal [id] selected (StateCollector's name). */
        @JvmStatic
        fun screenshotSelectedAction(id: Int): ActionTypes = selectActionById(id)

        /**
         * Every entry starts unselected, and its id is the enum ordinal, which TargetId events
         * later send back.
         */
        fun toListItems(options: List<ActionType>): ArrayList<ActionTypeDisplayable> =
            ArrayList(options.map {
                ActionTypeDisplayable(
                    id = it.ordinal,
                    title = ResDisplayableString(actionTypeNameRes(it)),
                    icon = actionTypeIconRes(it),
                    isSelected = false
                )
            })

        fun selectActionById(id: Int): ActionTypes {
            val options = toListItems(ActionType.values().asList()).toMutableList()
            // Yields null when no entry has this id, leaving the whole list unselected.
            val position = options.indexOfFirst { it.id == id }.takeIf { it >= 0 }

            position?.let { options[it] = ActionTypeDisplayable.select(options[it]) }

            return ActionTypes(options)
        }

        /**
         * Builds the range from 300 ms to 2000 ms, once as the strings "300" and "2000", and once
         * as ints with a step of 50.
         */
        @JvmStatic
        fun createFormatter(): RetryPolicy =
            RetryPolicy(
                begin = TIMEOUT_MS.inWholeMilliseconds.toString(),
                end = LONG_TIMEOUT_MS.inWholeMilliseconds.toString(),
                backoffConfig = BackoffConfig(
                    begin = TIMEOUT_MS.inWholeMilliseconds.toInt(),
                    end = LONG_TIMEOUT_MS.inWholeMilliseconds.toInt(),
                    step = STEP_MS.inWholeMilliseconds.toInt()
                )
            )
    }
}
