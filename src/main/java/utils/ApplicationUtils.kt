package utils

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

/**
 * What the always-on display screen asks of the system: whether the app may write the secure AOD
 * setting, the shell command that grants it that, and whether Samsung's AOD is on.
 */
class ApplicationUtils(private val context: Context) {

    /** WRITE_SECURE_SETTINGS, which only ADB (or root) can grant. */
    fun isPermissionGranted(): Boolean =
        context.checkSelfPermission(WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED

    /** The shell command that grants [isPermissionGranted]'s permission to this app. */
    fun getAdbCommand(): String = "pm grant ${context.packageName} $WRITE_SECURE_SETTINGS"

    fun isSamsungAodEnabled(): Boolean =
        Settings.System.getInt(context.contentResolver, SAMSUNG_AOD_SETTING, 0) == 1

    companion object {
        const val WRITE_SECURE_SETTINGS = "android.permission.WRITE_SECURE_SETTINGS"
        /** Samsung's always-on display switch (system settings). */
        const val SAMSUNG_AOD_SETTING = "aod_mode"
        /** AOSP's always-on display switch (secure settings). */
        const val AOSP_AOD_SETTING = "doze_always_on"
    }
}
