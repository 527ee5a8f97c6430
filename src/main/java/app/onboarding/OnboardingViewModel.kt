/*
 * Drives the onboarding pager: getInitialState builds the page list, onAction turns each
 * IntroEvent into page updates, page moves, bottom sheets, snackbars or navigation, and the
 * remaining methods serve those branches. The current page lives in pageIndex, which only
 * ScrolledToPage writes, so every GoToPage(pageIndex + 1) counts from the last page the pager
 * reported. Permission status reaches the pages along two paths: the permissionState collection
 * started in init, and rechecks on blocked next presses and on returns from settings; both end in
 * editPage with a success and a warning flag. A granted access advances the pager after
 * actionDelay, and dispose releases the seven providers kept in steps.
 */
package app.onboarding

import android.os.Build
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.clicks.events.PagePropertyUpdater
import dialogs.DialogSpec as BottomSheetDialog
import app.dialog.ScreenConfigProvider
import app.zaldevik.volumee.R
import app.zaldevik.volumee.ui.intro.MyDokiActivity
import app.media.PermissionRequest
import app.notification.ActionNotificationProvider
import permissions.PermissionManager
import app.power.AndroidSystemHelper
import app.power.ApplicationUtils
import prefs.PreferenceManager
import app.prefs.SaveMainServiceActive
import app.prefs.SaveServiceWorkingMode
import sources.PreferenceSource
import app.state.PartialStateHolder
import app.ui.AnnounceAccessibility
import app.ui.CloseScreen
import app.ui.FinishWithResult
import app.ui.NavigationActionEvent
import app.ui.NavigationEvent
import app.ui.ShowSnackbar
import ui.SuspendAction
import app.ui.UiEvent
import clicks.ScreenOffMode
import intro.BackClicked
import intro.BottomSheetButtonClicked
import intro.BottomSheetState
import intro.BottomSheetStateClosed
import intro.ButtonStateFactory
import intro.ButtonType
import intro.CheckboxState
import intro.CheckboxStateChanged
import intro.FinishClicked
import intro.GoToPage
import intro.IntroEvent
import intro.IntroViewState
import intro.NextClicked
import intro.OnPermissionsResult
import intro.OnRequestResult
import intro.PageButtonClicked
import intro.PageState
import intro.PagesConfig
import intro.copy
import intro.ScrolledToPage
import intro.SkipClicked
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import text.LiteralString
import text.ResDisplayableString
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.measurement2.IntroStateReducer as BaseSuspendAction
import onboarding.PageButtonUpdater as PageStatusUpdate
import kotlin.time.Duration

/**
 * State is an IntroViewState read back through getCurrentValue; page lists and bottom sheets
 * change through launchPartialUpdate, page moves and screen events through applyPartialStates.
 */
class OnboardingViewModel(
    private val permissionManager: PermissionManager,
    private val preferences: PreferenceManager,
    private val applicationUtils: ApplicationUtils,
    private val analytics: Analytics,
    private val welcomeStep: PreferenceSource,
    private val batterySettingsProvider: PermissionRequest,
    private val batteryStateProvider: ActionNotificationProvider,
    private val accessibilityDialogProvider: ScreenConfigProvider,
    private val accessibilitySettingsProvider: ScreenConfigProvider,
    private val notificationSettingsProvider: PermissionRequest,
    private val notificationDialogProvider: ScreenConfigProvider,
) : PartialStateHolder<IntroViewState>() {

    /**
     * Once set, each of these keeps its page's warning flag on in the refresh methods;
     * batteryRequested instead is a one-shot mark that the battery settings were opened, cleared
     * by SkipClicked.
     */
    private var accessibilityRequested = false
    private var notificationRequested = false
    private var notificationsRequested = false
    private var batteryRequested = false
   
    /**
     * Written only by ScrolledToPage; a GoToPage issued before the pager reports the new page is
     * still counted from this value.
     */
    private var pageIndex = startIndex
    /**
     * The first two are written by readPermissionStates; batteryOptimizationsEnabled is read only
     * on SkipClicked.
     */
    private var accessibilityEnabled = false
    private var notificationAccessEnabled = false
    private var batteryOptimizationsEnabled = false
    /**
     * Starts from the stored IntroCompleted flag and turns true in memory when the accessibility
     * disclosure is accepted; while false, the accessibility page can't succeed and its button
     * shows the disclosure instead of opening the settings.
     */
    private var introCompleted = preferences.sharedPreferences.getBoolean("IntroCompleted", false)
    /**
     * accessibilityWarned is set by cancelling the warning sheet, batteryWarned by the battery
     * button, notificationsWarned by any button of any other sheet; each turns on its page's
     * warning argument.
     */
    private var accessibilityWarned = false
    private var notificationWarned = false
    private var batteryWarned = false
    private var notificationsWarned = false
    /**
     * One instance for the view model's lifetime, returned by every getPolicy call.
     */
    private val resultCache = BaseSuspendAction()
    /**
     * Holds the seven injected providers so dispose can release them in one pass.
     */
    private val steps = listOf(welcomeStep, batterySettingsProvider, batteryStateProvider, accessibilityDialogProvider, accessibilitySettingsProvider, notificationSettingsProvider, notificationDialogProvider)
    init {
        // The collection lasts as long as viewModelScope and is cancelled with it.
        viewModelScope.launch {
            observePermissionStates()
        }
    }
    override fun dispose() {
        steps.forEach { release -> release.release() }
    }
    override fun getPolicy(): SuspendAction<IntroViewState, *> {
        return resultCache
    }
    companion object {
        /**
         * Wait before an automatic advance after a granted access or a sheet's confirm or cancel.
         */
        private val actionDelay = 500.toDuration(DurationUnit.MILLISECONDS)
        /**
         * Wait before the blocked page's checkbox shakes in logWelcomeStep.
         */
        private val pageDelay = 300.toDuration(DurationUnit.MILLISECONDS)
        private val transitionDelay = 300.toDuration(DurationUnit.MILLISECONDS)
        /**
         * goBack and BackClicked close the screen on this page instead of stepping back.
         */
        const val startIndex = 0
    }
    override fun getInitialState(): IntroViewState {
        // True when the intro was completed before: the welcome page then gets a plain
        // CheckboxState() and a back button; on a first run it gets the terms checkbox text and no
        // back button.
        val shouldShowCheckbox = preferences.sharedPreferences.getBoolean("IntroCompleted", false)
        return IntroViewState(
            pagesConfig = PagesConfig(
                pages = buildList {
                    add(PageState("Welcome", R.drawable.ic_volumee, ResDisplayableString(R.string.IntroWelcomeText, ResDisplayableString(R.string.AppFullName)), ResDisplayableString(R.string.IntroWelcomeInfoText), checkboxState = if (shouldShowCheckbox) CheckboxState() else CheckboxState(
                        text = ResDisplayableString(R.string.IntroWelcomeTermsAndConditions, LiteralString("https://legal.example/terms-and-conditions/"), LiteralString("https://legal.example/privacy-policy/"))
                    ), backButtonVisible = shouldShowCheckbox))
                    add(PageState("AccessibilityAccess", R.drawable.ic_accessibility_svgrepo_com, ResDisplayableString(R.string.IntroAccessibilityAccessTitle), ResDisplayableString(R.string.IntroAccessibilityAccessDescription, ResDisplayableString(R.string.AppFullName)), buttonState = ButtonStateFactory.create(ResDisplayableString(R.string.IntroSettingsButtonText)), backButtonVisible = false))
                    add(PageState("NotificationAccess", R.drawable.ic_notification_setting_svgrepo_com, ResDisplayableString(R.string.IntroNotificationAccessTitle), ResDisplayableString(R.string.IntroNotificationAccessDescription, ResDisplayableString(R.string.AppFullName), ResDisplayableString(R.string.AppFullName)), buttonState = ButtonStateFactory.create(ResDisplayableString(R.string.IntroSettingsButtonText)), backButtonVisible = false))
                    add(PageState("BatteryOptimizations", R.drawable.ic_battery_svgrepo_com, ResDisplayableString(R.string.BatteryOptimizationsTitle), ResDisplayableString(R.string.BatteryOptimizationsDescription, ResDisplayableString(R.string.AppFullName), ResDisplayableString(R.string.AppFullName)), buttonState = ButtonStateFactory.create(ResDisplayableString(R.string.SettingsButton)), backButtonVisible = false))
                    add(PageState("BackgroundWorkInstructions", R.drawable.ic_untitled, ResDisplayableString(R.string.InstructionsStepTitle), ResDisplayableString(R.string.InstructionsStepDescription, ResDisplayableString(R.string.AppFullName)), buttonState = ButtonStateFactory.create(ResDisplayableString(R.string.InstructionsButton)), checkboxState = CheckboxState(text = ResDisplayableString(R.string.RestrictedSettingsStepText, ResDisplayableString(R.string.AppFullName))), backButtonVisible = false))
                    // This page exists only on TIRAMISU and newer, so indices shift: there Final
                    // is index 6 of 7 pages, below it index 5 of 6; the handlers therefore look
                    // pages up by id.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        add(PageState("EnableNotifications", R.drawable.ic_notification_svgrepo_com, ResDisplayableString(R.string.NotificationsDisabledPermissionTitle), ResDisplayableString(R.string.NotificationsDisabledPermissionDescription, ResDisplayableString(R.string.AppFullName), ResDisplayableString(R.string.AppFullName)), buttonState = ButtonStateFactory.create(ResDisplayableString(R.string.ButtonAllow)), backButtonVisible = false))
                    }
                    // Final has no button or checkbox; reaching it on a first run switches the
                    // service on in ScrolledToPage.
                    add(PageState("Final", R.drawable.ic_done, ResDisplayableString(R.string.OnboardingCompletedTitle), ResDisplayableString(R.string.OnboardingCompletedDescription, ResDisplayableString(R.string.AppFullName))))
                }
            )
        )
    }
    /**
     * Null without pagesConfig or for an out-of-range index, so callers can compare ids for any
     * index.
     */
    fun getPage(index: Int): PageState? {
        val currentState = getCurrentValue() as IntroViewState
        return currentState.pagesConfig?.pages?.getOrNull(index)
    }
    /**
     * Acts only for CONFIRM and reads pageIndex after the delay, so a scroll during the wait moves
     * the target too.
     */
    private suspend fun confirmAndAdvance(
        buttonType: ButtonType
    ) {
        if (buttonType != ButtonType.CONFIRM) {
            return
        }
        delay(actionDelay)
        applyPartialStates(GoToPage(pageIndex + 1))
    }
    /**
     * Same as confirmAndAdvance but acts only for CANCEL.
     */
    private suspend fun cancelAndAdvance(
        buttonType: ButtonType
    ) {
        if (buttonType != ButtonType.CANCEL) {
            return
        }
        delay(actionDelay)
        applyPartialStates(GoToPage(pageIndex + 1))
    }
    /**
     * Returns at once; the delayed advance runs in viewModelScope and is dropped if that scope is
     * cancelled first.
     */
    private fun refreshAfterDelay(result: Boolean) {
        viewModelScope.launch {
            runRefresh(actionDelay, result)
        }
    }
    /**
     * Elsewhere than the first page it steps back only if the page allows it; otherwise
     * backButtonShakeCount grows, say from 2 to 3, so the button shakes.
     */
    fun goBack() {
        if (pageIndex == 0) {
            applyPartialStates(CloseScreen.INSTANCE)
            return
        }
        val config = (getCurrentValue() as IntroViewState).pagesConfig
        // A missing page is not equal to true, so it counts as blocked.
        if (config?.pages?.getOrNull(pageIndex)?.canGoBackward == true) {
            applyPartialStates(GoToPage(pageIndex - 1))
        } else if (config != null) {
            launchPartialUpdate(config.copy(backButtonShakeCount = config.backButtonShakeCount + 1))
        }
    }
    /**
     * Success needs both the granted access and introCompleted; the warning shows once the user
     * was warned or asked, or when access is granted.
     */
    fun refreshAccessibilityPage() {
        editPage("AccessibilityAccess", accessibilityEnabled && introCompleted, R.string.IntroAccessibilityAccessEnabled, R.string.IntroAccessibilityAccessDisabled, accessibilityWarned || accessibilityRequested || accessibilityEnabled)
    }
    fun refreshNotificationsPage() {
        // Success follows the notifications permission alone, read through the PermissionManager
        // companion.
        editPage("EnableNotifications", PermissionManager.isNotificationsEnabled(permissionManager), R.string.NotificationsPermissionTitle, R.string.NotificationsPermissionDescription, notificationsWarned || notificationsRequested || PermissionManager.isNotificationsEnabled(permissionManager))
    }
    fun refreshNotificationAccessPage() {
        editPage("NotificationAccess", notificationAccessEnabled, R.string.IntroAccessibilityAccessEnabled, R.string.IntroAccessibilityAccessDisabled, notificationWarned || notificationRequested || notificationAccessEnabled)
    }
    /**
     * Finds the page by id and rewrites its title, description, success and warning through
     * PageStatusUpdate.
     */
    fun editPage(
        id: String,
        success: Boolean,
        titleRes: Int,
        descriptionRes: Int,
        warning: Boolean
    ) {
        val currentState = getCurrentValue() as IntroViewState
        // index is null only without pagesConfig; an absent id, such as EnableNotifications below
        // TIRAMISU, gives -1, which updatePage matches to no page, so the list is republished
        // unchanged.
        val index = currentState.pagesConfig?.pages?.indexOfFirst { it.id == id }
        if (index != null) {
            updatePage(index) { PageStatusUpdate(titleRes, descriptionRes, success, warning).invoke(it) as PageState }
        }
    }
    /**
     * Handles one IntroEvent per call; each known type returns after its branch, and any other
     * type ends in NoWhenBranchMatchedException.
     */
    fun onAction(event: IntroEvent) {
        if (event is NextClicked) {
            goBack()
            return
        }
        // A page that can go forward just advances; otherwise nextButtonShakeCount grows and the
        // rest of this branch prompts the user on the blocked page.
        if (event is FinishClicked) {
            val currentState = getCurrentValue() as IntroViewState
            val page = currentState.pagesConfig?.pages?.getOrNull(pageIndex)
            if (page?.canGoForward == true) {
                applyPartialStates(GoToPage(pageIndex + 1))
                return
            } else if (currentState.pagesConfig != null) {
                launchPartialUpdate(currentState.pagesConfig.copy(nextButtonShakeCount = currentState.pagesConfig.nextButtonShakeCount + 1))
            }
            // On the two checkbox pages a blocked press also shakes the checkbox after pageDelay.
            when (getPage(pageIndex)?.id) {
                "Welcome", "BackgroundWorkInstructions" -> {
                    viewModelScope.launch {
                        logWelcomeStep()
                    }
                }
            }
            // Permission pages are rechecked so a grant made in the meantime reaches the page.
            trackPageView()
            when (getPage(pageIndex)?.id) {
                "Welcome", "BackgroundWorkInstructions" -> {
                    applyPartialStates(AnnounceAccessibility(ResDisplayableString(R.string.IntroWelcomeDescription)))
                }
                "EnableNotifications", "AccessibilityAccess", "NotificationAccess" -> {
                    applyPartialStates(AnnounceAccessibility(ResDisplayableString(R.string.IntroPermissionsAccessDescription)))
                }
            }
            // No-op unless this is the accessibility page before the disclosure was accepted.
            showAccessibilityDialog()
            // After the disclosure is accepted, a still-blocked accessibility page below S gets
            // the sheet from accessibilityDialogProvider.
            if (getPage(pageIndex)?.id == "AccessibilityAccess" && introCompleted && getPage(pageIndex)?.canGoForward != true && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                launchPartialUpdate(BottomSheetState(accessibilityDialogProvider.get() as BottomSheetDialog))
            }
            // The notification sheet appears only while the notifications permission is still
            // missing.
            if (getPage(pageIndex)?.id == "EnableNotifications" && !PermissionManager.isNotificationsEnabled(permissionManager)) {
                launchPartialUpdate(BottomSheetState(notificationDialogProvider.get() as BottomSheetDialog))
            }
            // The press counts as a request, so the refresh turns on the page's warning flag.
            when (getPage(pageIndex)?.id) {
                "AccessibilityAccess" -> {
                    accessibilityRequested = true
                    refreshAccessibilityPage()
                }
                "NotificationAccess" -> {
                    notificationRequested = true
                    refreshNotificationAccessPage()
                }
                "EnableNotifications" -> {
                    notificationsRequested = true
                    refreshNotificationsPage()
                }
            }
            return
        }
        if (event is PageButtonClicked) {
            // Routed by event.pageIndex, the page whose button was pressed, not by pageIndex.
            when (getPage(event.pageIndex)?.id) {
                "EnableNotifications" -> {
                    applyPartialStates(notificationSettingsProvider.get() as UiEvent)
                    return
                }
                "AccessibilityAccess" -> {
                    if (introCompleted) {
                        // Code 100 comes back as OnRequestResult, where handleRequestResult
                        // rechecks and advances once access is granted; code 101 below does the
                        // same for notification access.
                        applyPartialStates(NavigationActionEvent("android.settings.ACCESSIBILITY_SETTINGS", null, null, 100))
                    } else {
                        // Before the disclosure is accepted the settings stay closed and the
                        // disclosure sheet shows instead.
                        showAccessibilityDialog()
                    }
                    return
                }
                "NotificationAccess" -> {
                    applyPartialStates(NavigationActionEvent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", null, null, 101))
                    return
                }
                "BackgroundWorkInstructions" -> {
                    applyPartialStates(NavigationEvent(MyDokiActivity::class.java, null, null, null, 30))
                    return
                }
                "BatteryOptimizations" -> {
                    // The battery result is read later on SkipClicked, which consumes
                    // batteryRequested.
                    batteryWarned = true
                    batteryRequested = true
                    applyPartialStates(batterySettingsProvider.get() as UiEvent)
                    return
                }
            }
            return
        }
        if (event is CheckboxStateChanged) {
            // Only the two pages with a checkbox react; a change on any other page is ignored.
            val targetPage = getPage(event.pageIndex)
            if (targetPage?.id == "Welcome" || targetPage?.id == "BackgroundWorkInstructions") {
                updatePage(event.pageIndex) { PagePropertyUpdater(1, event.checked).invoke(it) as PageState }
            }
            return
        }
        if (event is ScrolledToPage) {
            // The only write of pageIndex. An index at or past the page count finishes the screen,
            // e.g. 7 with 7 pages; without pagesConfig the count is 0, so any index finishes, and
            // the lookups below find no page.
            pageIndex = event.pageIndex
            if (pageIndex >= (getCurrentValue() as IntroViewState).pagesConfig?.pages?.size ?: 0) {
                applyPartialStates(FinishWithResult())
            }
            // The stored flag is read again here, not the cached field
            when (getPage(pageIndex)?.id) {
                "AccessibilityAccess" -> showAccessibilityDialog()
                "Final" -> if (!preferences.sharedPreferences.getBoolean("IntroCompleted", false)) {
                    // Guarded by the stored flag, so this runs only before the intro is completed:
                    // the main service is marked active and started, and completion is logged.
                    CoroutineLauncher.launch(preferences.scope, null, null, SaveMainServiceActive(preferences, true, null), 3)
                    (applicationUtils as AndroidSystemHelper).startVolumeKeyService()
                    analytics.logEvent("onboarding_completed", null)
                    analytics.logEvent("main_service_enabled", null)
                }
                "NotificationAccess" -> if (!preferences.sharedPreferences.getBoolean("IntroCompleted", false)) {
                    // Before the intro is completed, reaching this page stores the working mode:
                    // ALWAYS when background work is allowed, else ONLY_SCREEN_OFF.
                    CoroutineLauncher.launch(preferences.scope, null, null,
                        SaveServiceWorkingMode(preferences, if (permissionManager.isBackgroundAllowed()) ScreenOffMode.ALWAYS else ScreenOffMode.ONLY_SCREEN_OFF, null), 3)
                }
            }
            return
        }
        if (event is OnRequestResult) {
            // Handled in a coroutine because the recheck and the wait before advancing suspend.
            viewModelScope.launch {
                handleRequestResult(event.requestCode)
            }
            return
        }
        if (event is OnPermissionsResult) {
            viewModelScope.launch {
                handlePermissionsResult(event.requestCode)
            }
            return
        }
        if (event is BottomSheetStateClosed) {
            // The sheet is cleared whichever sheet closed; closing the disclosure without
            // accepting also shows the missing-access snackbar.
            launchPartialUpdate(BottomSheetState(null))
            if (event.dialogId == "accessibility_info_dialog") {
                applyPartialStates(ShowSnackbar(ResDisplayableString(R.string.IntroAccessibilityAccessMissing), null, 4))
            }
            return
        }
        if (event is BottomSheetButtonClicked) {
            viewModelScope.launch {
                handleBottomSheetButton(event.dialogId, event.buttonType)
            }
            return
        }
        if (event is BackClicked) {
            // An open sheet takes the back press: it closes and the page stays.
            val dialog = (getCurrentValue() as IntroViewState).bottomSheetDialog?.dialog
            if (dialog != null) {
                dialog.id?.let { dialogId ->
                    launchPartialUpdate(BottomSheetState(null))
                    if (dialogId == "accessibility_info_dialog") {
                        applyPartialStates(ShowSnackbar(ResDisplayableString(R.string.IntroAccessibilityAccessMissing), null, 4))
                    }
                }
                return
            }
            // Without a sheet, back closes the screen on the first page and otherwise goes through
            // goBack's step or shake.
            if (pageIndex == 0) {
                applyPartialStates(CloseScreen.INSTANCE)
                return
            } else {
                goBack()
                return
            }
        }
        if (event is SkipClicked) {
            // The battery status is read fresh, then the battery and notification pages are
            // redrawn; only after the battery settings button was used is an advance scheduled,
            // and it happens only when the status is true.
            batteryOptimizationsEnabled = (batteryStateProvider.get() as Boolean)
            editPage("BatteryOptimizations", batteryOptimizationsEnabled, R.string.BatteryOptimizationsControlledTitle, R.string.BatteryOptimizationsControlledDescription, batteryWarned || batteryOptimizationsEnabled)
            refreshNotificationsPage()
            if (batteryRequested) {
                batteryRequested = false
                refreshAfterDelay(batteryOptimizationsEnabled)
            }
            return
        }
        throw NoWhenBranchMatchedException()
    }
    /**
     * Starts a recheck only for the four permission pages.
     */
    fun trackPageView() {
        val pageId = getPage(pageIndex)?.id
        if (pageId in setOf("AccessibilityAccess", "NotificationAccess", "EnableNotifications", "BatteryOptimizations")) {
            viewModelScope.launch {
                refreshPermissionState()
            }
        }
    }
    /**
     * Shows the disclosure sheet from accessibilitySettingsProvider; callers needn't check the
     * page, since any other page or an accepted disclosure makes this a no-op.
     */
    fun showAccessibilityDialog() {
        val page = getPage(pageIndex)
        if (page?.id != "AccessibilityAccess" || introCompleted) {
            return
        }
        launchPartialUpdate(BottomSheetState(accessibilitySettingsProvider.get() as BottomSheetDialog))
    }
    /**
     * Replaces only the page at index through updater and republishes a copied config; without
     * pagesConfig nothing happens, and an index matching no page leaves the list as it was.
     */
    fun updatePage(index: Int, updater: (PageState) -> PageState) {
        val config = (getCurrentValue() as IntroViewState).pagesConfig
        if (config != null) {
            launchPartialUpdate(config.copy(pages = config.pages.mapIndexed { idx, page -> if (idx == index) updater(page) else page }))
        }
    }

    private val PreferenceManager.sharedPreferences get() = preferences

    /**
     * Keeps the accessibility and notification-access pages in step with the granted accesses:
     * every change the permission manager reports refreshes both pages.
     */
    private suspend fun observePermissionStates() {
        // The emitted value is ignored; each emission rereads both statuses.
        permissionManager.permissionState.collect {
            readPermissionStates()
        }
    }

    private suspend fun readPermissionStates() = withContext(Dispatchers.Main) {
        // Both flags are set before either refresh, so each page sees the complete latest status.
        // A dispatched step: in a coroutine's undispatched start each page update would wait until
        // the coroutine suspends, and the second, built from the same old pages, would undo the first.
        accessibilityEnabled = permissionManager.isAccessibilityEnabled()
        notificationAccessEnabled = permissionManager.isNotificationEnabled()
        refreshAccessibilityPage()
        refreshNotificationAccessPage()
    }

    /** Checks the accesses again (the user may have changed them in the system settings). */
    private suspend fun refreshPermissionState() {
        // The recheck runs to completion before both pages are read and refreshed.
        permissionManager.recheck()
        readPermissionStates()
    }

    /** After the wait, a granted access moves the pager on to the next page. */
    private suspend fun runRefresh(wait: Duration, granted: Boolean) {
        // pageIndex is read after the wait, so the step counts from the page shown then.
        delay(wait)
        if (granted) {
            applyPartialStates(GoToPage(pageIndex + 1))
        }
    }

    /** The user came back from a settings screen opened with requestCode. */
    private suspend fun handleRequestResult(requestCode: Int) {
        // Statuses are refreshed before deciding: with code 100 the pager advances only if access
        // is granted and introCompleted is true; other codes only refresh.
        refreshPermissionState()
        when (requestCode) {
            100 -> runRefresh(actionDelay, accessibilityEnabled && introCompleted)
            101 -> runRefresh(actionDelay, notificationAccessEnabled)
        }
    }

    /** The answer to the notification permission request (RequestPermissions, code 102). */
    private suspend fun handlePermissionsResult(requestCode: Int) {
        // Other request codes are ignored.
        if (requestCode != 102) {
            return
        }
        refreshNotificationsPage()
        runRefresh(actionDelay, PermissionManager.isNotificationsEnabled(permissionManager))
    }

    /**
     * The next button was pressed while the page's checkbox is unchecked: after the next button's
     * shake the checkbox shakes too, pointing at what blocks the way.
     */
    private suspend fun logWelcomeStep() {
        // Captured before the wait so the shake lands on the page that was blocked, even if the
        // pager moves.
        val index = pageIndex
        delay(pageDelay)
        updatePage(index) { page ->
            PageState.copy(page, null, CheckboxState.copy(page.checkboxState, false, page.checkboxState.shakeCount + 1, 4), false, 528)
        }
    }

    /** A bottom sheet button: the sheet closes and the button's action runs. */
    private suspend fun handleBottomSheetButton(dialogId: String, buttonType: ButtonType) {
        // The sheet is cleared first, whatever the button.
        launchPartialUpdate(BottomSheetState(null))
        when (dialogId) {
            "accessibility_info_dialog" -> if (buttonType == ButtonType.CONFIRM) {
                // The user accepted the disclosure: from now on the page button opens the
                // settings directly and granted access completes the page.
                introCompleted = true
                accessibilityRequested = true
                refreshAccessibilityPage()
                applyPartialStates(NavigationActionEvent("android.settings.ACCESSIBILITY_SETTINGS", null, null, 100))
            } else {
                applyPartialStates(ShowSnackbar(ResDisplayableString(R.string.IntroAccessibilityAccessMissing), null, 4))
            }
            "accessibility_warning_dialog" -> if (buttonType == ButtonType.CONFIRM) {
                // Confirming the warning opens the accessibility settings with code 100, so the
                // return is handled like a page-button visit.
                accessibilityRequested = true
                applyPartialStates(NavigationActionEvent("android.settings.ACCESSIBILITY_SETTINGS", null, null, 100))
            } else {
                // Cancelling marks the page warned and moves on after actionDelay;
                // cancelAndAdvance does nothing for any other non-confirm type.
                accessibilityWarned = true
                refreshAccessibilityPage()
                cancelAndAdvance(buttonType)
            }
            else -> {
                // Every other dialog id lands here whatever the button: the notifications page
                // gets its warning, and only CONFIRM advances.
                notificationsWarned = true
                refreshNotificationsPage()
                confirmAndAdvance(buttonType)
            }
        }
    }
}
