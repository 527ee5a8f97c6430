/*
 * Wraps Android system services behind ApplicationUtils: wake locks, sp conversion, app labels and
 * string resources, call and screen state, the battery-optimization status, service and tile
 * start-up, and vibration. Most methods look up their system service on every call, and they fall
 * back to false, null or the package name when it is unavailable. getMediaPackages merges launcher
 * queries, media-button receivers and a fixed list into one set, then strips an ignore list.
 * VolumeSession reads isScreenInteractive and isInCall to choose how a volume key is routed.
 */
package app.power

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.os.Build
import android.os.PowerManager
import android.os.Vibrator
import android.service.quicksettings.TileService
import android.util.TypedValue
import android.view.Display

import analytics.Analytics
import app.compat.AndroidApi
import app.zaldevik.volumee.services.StartStopTileService
import app.zaldevik.volumee.services.VolumeKeyControllerService
import permissions.PermissionManager

import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.play_billing.i

import kotlin.math.roundToInt

class AndroidSystemHelper(
    private val analytics: Analytics,
    permissionManager: PermissionManager,
    private val context: Context
) : ApplicationUtils {

    /** The application context the helper works in. */
    @JvmField val app: Context = context

    companion object {
        /**
         * getMediaPackages always adds these, either all of them or, when validating, only the
         * installed ones.
         */
        val MUSIC_PACKAGES = listOf(
            "com.google.android.apps.youtube.music",
            "com.google.android.googlequicksearchbox",
            "com.jio.media.jiobeats",
            "com.soundcloud.android",
            "com.spotify.music",
            "com.huawei.music",
            "ak.alizandro.smartaudiobookplayer",
            "com.overdrive.mobile.android.libby",
            "org.telegram.messenger.web",
            "com.android.music"
        )

        /**
         * These are removed after every source has been added, so they are excluded even when a
         * query or MUSIC_PACKAGES reports them.
         */
        val IGNORED_PACKAGES = listOf(
            "org.telegram.messenger",
            "org.thoughtcrime.securesms",
            "com.ghisler.android.TotalCommander",
        )
    }

    /**
     * The lock is partial, so the CPU stays on while the screen may turn off. It is released by
     * itself after timeout milliseconds, and the result is null when PowerManager cannot be
     * obtained.
     */
    override fun acquireWakeLock(timeout: Long): PowerManager.WakeLock? {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        return powerManager?.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "Volumee::WakeLock"
        )?.apply {
            acquire(timeout)
        }
    }

    override fun spToPx(sp: Float): Int {
        // The conversion follows the display's font scaling and rounds to the nearest pixel. For
        // example, where 1 sp equals 2 px, 14.3 sp gives 28.6 and returns 29.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        ).roundToInt()
    }

    override fun getAppLabel(packageName: String): String {
        val pm: PackageManager? = context.packageManager
        return if (pm != null) {
            try {
                // When the package is not installed, the package name itself is returned instead
                // of a label.
                pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                packageName
            }
        } else packageName
    }

    override fun getMediaPackages(validate: Boolean): Set<String> {
        val pm = context.packageManager

        val musicPackages = mutableSetOf<String>()

        // These are activities that answer the main selector for the music category.
        val musicIntent = pm.queryIntentActivities(
            Intent.makeMainSelectorActivity(
                Intent.ACTION_MAIN,
                Intent.CATEGORY_APP_MUSIC
            ), 0
        ).filterNotNull().map { it.activityInfo.packageName }
        musicPackages.addAll(musicIntent)

        val browsers = pm.queryIntentActivities(
            Intent.makeMainSelectorActivity(
                Intent.ACTION_MAIN,
                Intent.CATEGORY_APP_BROWSER
            ), 0
        ).filterNotNull().map { it.activityInfo.packageName }.toSet()
        musicPackages.addAll(browsers)

        // These are broadcast receivers that accept ACTION_MEDIA_BUTTON. They count even when the
        // app offers no music launcher entry.
        val mediaButtonReceivers = pm
            .queryBroadcastReceivers(Intent(Intent.ACTION_MEDIA_BUTTON), PackageManager.GET_RESOLVED_FILTER)
            .filterNotNull()
            .map { it.activityInfo.packageName }
            .toSet()
        musicPackages.addAll(mediaButtonReceivers)

        // When validating, keep only the known packages that are actually installed
        val knownPackages =
            if (validate) MUSIC_PACKAGES.filter { packageName ->
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, and that case counts as false.
                    context.packageManager?.getPackageInfo(packageName, 0) != null
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
            else MUSIC_PACKAGES
        // The mutable set removes duplicates, so a package found by several sources appears once.
        musicPackages.addAll(knownPackages)
        musicPackages.removeAll(IGNORED_PACKAGES)

        return musicPackages
    }

    override fun getPackageName2(): String = context.packageName

    override fun getStringResourceByName(name: String): String? {
        val resources: Resources = context.resources ?: return null
        // getIdentifier returns 0 when no string resource has that name, and that case becomes
        // null.
        val resourceId: Int = resources.getIdentifier(name, "string", context.packageName).takeIf { it != 0 } ?: return null
        return context.getString(resourceId)
    }

    override fun isInCall(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val mode = audioManager?.mode
        // MODE_IN_COMMUNICATION covers VoIP and chat calls as well as telephony calls.
        val isInCall = mode == AudioManager.MODE_IN_CALL ||
                mode == AudioManager.MODE_IN_COMMUNICATION
        return isInCall
    }

    override fun checkBatteryOptimization(): Boolean {
        val pm: PowerManager? = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // A missing PowerManager counts as not ignoring optimizations. Every call records the
        // result as the string "true" or "false".
        val ignoringOptimizations: Boolean = pm?.isIgnoringBatteryOptimizations(context.packageName) ?: false
        val value = ignoringOptimizations.toString()
        analytics.firebaseAnalytics.setUserProperty("ignore_battery_opt", value)
        return ignoringOptimizations
    }

    override fun isScreenInteractive(): Boolean {
        val dm: DisplayManager? = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
        val pm: PowerManager? = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // The result is true only if at least one display is on and the PowerManager reports
        // interactive. No DisplayManager, no displays, or a single display in STATE_DOZE all give
        // false.
        dm?.displays?.map { display ->
            display.state
        }?.ifEmpty { return false }?.forEach { state ->
            val displayIsOn = state == Display.STATE_ON ||
                    state == Display.STATE_ON_SUSPEND ||
                    state == Display.STATE_VR
            val powerManagerIsInteractive = pm?.isInteractive ?: false
            if (displayIsOn && powerManagerIsInteractive) return true
        }
        return false
    }

    override fun startVolumeKeyService() {
        val intent = Intent(context, VolumeKeyControllerService::class.java)
        try {
            when {
                // From API 26 (O) the service has to be started as a foreground service. Any
                // exception is caught here, handed to i.J and, wrapped in a RuntimeException, to
                // J1_2.D, so the caller carries on.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> AndroidApi.startForegroundService(context, intent)
                else -> context.startService(intent)
            }
        } catch (e: Exception) {
            i.J(e)
            J1_2.D(RuntimeException("Error starting the main foreground service", e))
        }
    }

    override fun requestTileListeningState() =
        TileService.requestListeningState(context, ComponentName(context, StartStopTileService::class.java))

    override fun vibrate(millis: Long) {
        // A duration of zero returns before the vibrator is fetched.
        if (millis == 0L) return
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a one-shot effect built through AndroidApi is used, and older versions
            // use the plain duration call.
            AndroidApi.vibrateEffect(vibrator, AndroidApi.createOneShotEffect(millis))
        } else {
            vibrator.vibrate(millis)
        }
    }
}
