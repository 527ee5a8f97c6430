package app.power

import android.os.PowerManager

/**
 * Platform queries and actions the app asks of the system; AndroidSystemHelper is the one
 * implementation (SingletonCImpl.applicationUtilsProvider).
 */
interface ApplicationUtils {
    fun acquireWakeLock(timeout: Long): PowerManager.WakeLock?
    fun spToPx(sp: Float): Int
    fun getAppLabel(packageName: String): String
    fun getMediaPackages(validate: Boolean): Set<String>
    fun getPackageName2(): String
    fun getStringResourceByName(name: String): String?
    fun isInCall(): Boolean
    fun checkBatteryOptimization(): Boolean
    fun isScreenInteractive(): Boolean
    fun startVolumeKeyService()
    fun requestTileListeningState()
    fun vibrate(millis: Long)
}
