package model

import text.ResDisplayableString

/** One card of the always-on display screen. */
sealed class AodItem {
    /**
     * Google devices: whether the app may write the secure AOD setting (granted over ADB), in
     * [permissionColorRes]; the pairing button is enabled while it is not.
     */
    data class ManufacturerItem(
        val isVisible: Boolean,
        val permissionState: ResDisplayableString,
        val permissionColorRes: Int,
        val actionEnabled: Boolean,
    ) : AodItem()

    /**
     * Samsung devices: whether the app may modify system settings and whether Samsung's AOD is on,
     * each with its color and whether its button is enabled.
     */
    data class WriteSettingsItem(
        val isVisible: Boolean,
        val permissionState: ResDisplayableString,
        val permissionColorRes: Int,
        val actionEnabled: Boolean,
        val aodState: ResDisplayableString,
        val aodColorRes: Int,
        val aodActionEnabled: Boolean,
    ) : AodItem()
}
