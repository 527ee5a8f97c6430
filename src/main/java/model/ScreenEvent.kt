package model

/** A user action on the always-on display screen (ManageAodViewModel.onEvent). */
sealed interface ScreenEvent

/** The AOD switch: [enable] is its new position. */
data class PermissionToggle(val enable: Boolean) : ScreenEvent

/** Grant "modify system settings" (Samsung). */
data object WriteSettingsClick : ScreenEvent

/** Pair over wireless debugging and open the developer options (Google). */
data object AdbPairClick : ScreenEvent

/** The pro-version banner. */
data object ProUpgradeClick : ScreenEvent

/** Open the system settings (Samsung's own AOD switch). */
data object SettingsClick : ScreenEvent
