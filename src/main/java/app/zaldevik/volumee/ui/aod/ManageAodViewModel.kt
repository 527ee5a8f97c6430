/*
 * Drives a screen that shows and changes the always-on display setting, with permission status
 * cards. It turns system checks into two status items: one for Google devices, based on
 * `applicationUtils.isPermissionGranted()`, and one for Samsung devices covering write-settings
 * access and the AOD state. These items are rebuilt whenever the toggle flow or ADB device flow
 * emits, and on a 10-second poll. User events either navigate or write the AOD setting. The poll
 * starts only once `onCreate` has been delivered through a lifecycle owner, and `onCleared` closes
 * the use cases.
 */
package app.zaldevik.volumee.ui.aod

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.zaldevik.volumee.R
import app.zaldevik.volumee.adb.AdbCommandExecutor
import app.zaldevik.volumee.adb.AdbPairingService
import app.zaldevik.volumee.ui.billing.BillingActivity
import adbdevice.GetAdbDeviceUseCase
import usecase.Closeable
import model.AdbPairClick
import model.AodItem
import model.AodUiState
import model.PermissionToggle
import model.ProUpgradeClick
import model.ScreenEvent
import model.SettingsClick
import model.WriteSettingsClick
import app.zaldevik.volumee.ui.aod.AodNavigation as Navigation
import text.ResDisplayableString as StringResource
import usecase.StartAdbAndFetchTileUseCase
import usecase.ToggleAodUseCase
import utils.ApplicationUtils
import viewmodel.BaseViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class ManageAodViewModel(
    private val context: Context,
    private val permissionsHelper: StartAdbAndFetchTileUseCase,
    private val adbState: GetAdbDeviceUseCase,
    private val aodToggleController: ToggleAodUseCase,
    private val applicationUtils: ApplicationUtils,
    private val adbCommandExecutor: AdbCommandExecutor
) :
    BaseViewModel<AodUiState, ScreenEvent>(),
    DefaultLifecycleObserver {
    /**
     * Mirrors the latest `isProVersion` value. It stays false until the first emission, so toggles
     * made before that are rejected with the buy-pro snackbar.
     */
    var isProPurchased = false
    /**
     * Only these three use cases are closed in `onCleared`. `adbCommandExecutor` is handled there
     * separately by cancelling its scope.
     */
    private val disposables: List<Closeable<*>> = listOf(permissionsHelper, adbState, aodToggleController)
    companion object
    {
        const val INITIAL_FLAG = 0
        // Delay between iterations of the polling loop started in `onCreate`.
        val POLL_INTERVAL = 10.seconds
    }

    /**
     * The three collectors run concurrently in `viewModelScope`. The direct
     * `refreshPermissionState()` call fills the items before either observed flow emits.
     */
    init {
        viewModelScope.launch {
            permissionsHelper.isProVersion.collect {
                isProPurchased = it
            }
        }
        viewModelScope.launch { observePermissions() }
        viewModelScope.launch { observeAdbState() }
        refreshPermissionState()
    }

    fun onEvent(event: ScreenEvent) {
        when (event) {
            is PermissionToggle -> {
                val enableValue = event.enable
                // The pro check comes first, and the permission check applies only when enabling.
                // For example, with pro bought and permission missing, enable=true shows the grant
                // snackbar, while enable=false still reaches `setEnabled(false)`.
                if (!isProPurchased) {
                    navigate(
                        Navigation.ShowSnackbar(
                            StringResource(R.string.manage_aod_permissions_snackbar_buy_pro_version)
                        )
                    )
                    updateItems()
                } else if (!applicationUtils.isPermissionGranted() && enableValue) {
                    navigate(
                        Navigation.ShowSnackbar(
                            StringResource(R.string.manage_aod_permissions_snackbar_grant_permissions)
                        )
                    )
                    updateItems()
                } else {
                    // This is the only path that writes the AOD setting. The resulting change
                    // comes back through `isEnabled`, which `observePermissions` turns into a
                    // refresh.
                    aodToggleController.setting.setEnabled(enableValue)
                }
            }

            is WriteSettingsClick -> {
                // The `package:` URI opens the write-settings page for this app rather than the
                // general list.
                navigate(
                    Navigation.IntentAction("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:${context.packageName}"))
                )
            }
            is AdbPairClick -> {
                // The pairing service is started only while permission is missing. Navigation to
                // developer options happens in every case.
                if (!applicationUtils.isPermissionGranted()) {
                    val pairingIntent = AdbPairingService.pairingIntent(context)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(context, pairingIntent)
                    } else {
                        context.startService(pairingIntent)
                    }
                }
                navigate(Navigation.IntentAction(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
            }
            is ProUpgradeClick -> {
                // Passes the background colour in the extras and maps two view IDs to transition
                // names for a shared-element animation.
                navigate(
                    Navigation.StartActivity(
                        BillingActivity::class.java,
                        bundleOf("containerBackgroundColor" to R.color.colorPrimaryDark),
                        null,
                        mapOf(
                            R.id.proIcon to "Activity.Icon",
                            R.id.proVersionInfoCard to "Activity.Container"
                        )
                    )
                )
            }
            is SettingsClick -> {
                navigate(Navigation.IntentAction(Settings.ACTION_SETTINGS))
            }
        }
    }

    override fun onCreate(owner: androidx.lifecycle.LifecycleOwner) {
        // Below Android 11 (R), neither the executor observer nor the polling loop is set up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return

        if (Build.MANUFACTURER.equals("google", true)) {
            // `adbCommandExecutor` follows the owner's lifecycle only on Google devices, the same
            // condition the loop uses to queue commands.
            owner.lifecycle.addObserver(adbCommandExecutor)
        }

        // While the screen is started, queue the ADB command and refresh the state periodically
        viewModelScope.launch {
            // `repeatOnLifecycle` cancels this block when the owner drops below STARTED and
            // restarts it on the next start. So the endless loop polls only while the screen is
            // started and ends only by cancellation.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    if (!applicationUtils.isPermissionGranted() && Build.MANUFACTURER.equals("google", ignoreCase = true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val adbCommand = applicationUtils.getAdbCommand()
                        // Stops each 10-second tick from appending another copy of the same
                        // command.
                        if (!adbCommandExecutor.commands.contains(adbCommand)) {
                            adbCommandExecutor.commands.add(adbCommand)
                        }
                        val adbPort = adbCommandExecutor.port.value
                        // Commands run only when a port in the valid TCP range is known. A null or
                        // 0 port skips this tick and waits for a later poll. They run in the
                        // executor's own scope, so leaving STARTED does not stop them; only
                        // `onCleared` cancels that scope.
                        if (adbPort != null && adbPort in 1..65535) {
                            adbCommandExecutor.scope.launch {
                                adbCommandExecutor.runCommands(adbPort)
                            }
                        }
                    }

                    // Each tick rebuilds the local items and also asks `permissionsHelper` to
                    // refresh its own state.
                    refreshPermissionState()
                    permissionsHelper.refresh()
                    delay(POLL_INTERVAL)

                }
            }
        }
    }

    override fun onCleared() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The version check matches the one in `onCreate`, which is the only place that uses
            // the executor.
            adbCommandExecutor.scope.cancel()
        }
        disposables.forEach { it.close() }
    }

    /**
     * The emitted value is ignored, and every emission simply recomputes all items.
     */
    private suspend fun observePermissions() {
        aodToggleController.isEnabled.collect {
            refreshPermissionState()
        }
    }

    private suspend fun observeAdbState() {
        adbState.device.collect {
            refreshPermissionState()
        }
    }

    /**
     * `ManufacturerItem` is visible only on Google devices, and its action is enabled only while
     * permission is missing. `WriteSettingsItem` shows on Samsung unless both checks pass. For
     * example, with canWrite true and AOD on it is hidden, and with canWrite true and AOD off it
     * is shown with only the AOD action enabled.
     */
    fun refreshPermissionState() {
        val packageEnabled = applicationUtils.isPermissionGranted()

        val permissionStatePackage = when {
            packageEnabled -> StringResource(R.string.manage_aod_permission_state_granted)

            else -> StringResource(R.string.manage_aod_permission_state_denied)
        }

        updateItems(
            AodItem.ManufacturerItem(
                isVisible = Build.MANUFACTURER.equals("google", ignoreCase = true),
                permissionState = permissionStatePackage,
                permissionColorRes = if (packageEnabled) R.color.colorSuccess else R.color.colorError,
                actionEnabled = !packageEnabled,
            )
        )

        val canWrite = Settings.System.canWrite(context)
        val isSamsung = Build.MANUFACTURER.equals("samsung", ignoreCase = true)
        // Short-circuiting means `isSamsungAodEnabled()` is queried only on Samsung devices; other
        // makers get false.
        val isSamsungAod = isSamsung && applicationUtils.isSamsungAodEnabled()

        val permissionStateWriteSettings = when {
            canWrite -> StringResource(R.string.manage_aod_permission_state_granted)
            else -> StringResource(R.string.manage_aod_permission_state_denied)
        }
        val aodState = when {
            isSamsungAod -> StringResource(R.string.manage_aod_state_label_enabled)
            else -> StringResource(R.string.manage_aod_state_label_disabled)
        }

        updateItems(
            AodItem.WriteSettingsItem(
                isVisible = Build.MANUFACTURER.equals("samsung", ignoreCase = true) && (!canWrite || !isSamsungAod),
                permissionState = permissionStateWriteSettings,
                permissionColorRes = if (canWrite) R.color.colorSuccess else R.color.colorError,
                actionEnabled = !canWrite,
                aodState = aodState,
                aodColorRes = if (isSamsungAod) R.color.colorSuccess else R.color.colorError,
                aodActionEnabled = !isSamsungAod,
            )
        )
    }

    /**
     * The state starts from `AodUiState` defaults until `refreshPermissionState` supplies items.
     */
    override fun createInitialState(): AodUiState = AodUiState()
}
