/*
 * Reads, writes and follows the device's always-on display switch. AodSetting checks the
 * manufacturer once per instance and picks either Samsung's system setting or AOSP's secure
 * setting. isEnabled watches that setting's URI, sends the current value and then each change, and
 * drops repeated values. The flow is shared in a main-thread scope that close cancels.
 */
package usecase

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import utils.ApplicationUtils

/**
 * The always-on display switch: Samsung's system setting on Samsung devices, AOSP's secure
 * setting elsewhere. [isEnabled] follows it (current value first, then each change) while the
 * screen collects; [close] ends that.
 */
class ToggleAodUseCase(context: Context) : Closeable<Boolean> {

    val setting = AodSetting(context)

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; Main.immediate skips a
     * re-dispatch when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val isEnabled: Flow<Boolean> = callbackFlow {
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                trySend(setting.isEnabled())
            }
        }
        context.contentResolver.registerContentObserver(setting.uri, false, observer)
        // Sends the current value at once, so a new collector doesn't wait for a change; the
        // observer is registered first, so a change between the read and the registration is not
        // lost.
        trySend(setting.isEnabled())
        // Runs when sharing stops, which WhileSubscribed does once the last collector leaves;
        // replay 1 keeps the last value for the next collector.
        awaitClose { context.contentResolver.unregisterContentObserver(observer) }
    }.distinctUntilChanged().shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    override fun close() {
        scope.cancel()
    }

    /** Reads and writes the device's AOD setting. */
    class AodSetting(private val context: Context) {
        private val samsung = Build.MANUFACTURER.equals("samsung", ignoreCase = true)

        val uri: Uri =
            if (samsung) Settings.System.getUriFor(ApplicationUtils.SAMSUNG_AOD_SETTING)
            else Settings.Secure.getUriFor(ApplicationUtils.AOSP_AOD_SETTING)

        /**
         * A missing setting reads as 0, which counts as off.
         */
        fun isEnabled(): Boolean =
            if (samsung) Settings.System.getInt(context.contentResolver, ApplicationUtils.SAMSUNG_AOD_SETTING, 0) == 1
            else Settings.Secure.getInt(context.contentResolver, ApplicationUtils.AOSP_AOD_SETTING, 0) == 1

        /** Needs "modify system settings" on Samsung, WRITE_SECURE_SETTINGS elsewhere. */
        fun setEnabled(enabled: Boolean) {
            val value = if (enabled) 1 else 0
            if (samsung) {
                Settings.System.putInt(context.contentResolver, ApplicationUtils.SAMSUNG_AOD_SETTING, value)
            } else {
                Settings.Secure.putInt(context.contentResolver, ApplicationUtils.AOSP_AOD_SETTING, value)
            }
        }
    }
}
