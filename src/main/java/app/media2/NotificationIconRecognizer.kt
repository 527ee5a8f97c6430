package app.media2

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import androidx.core.graphics.drawable.toBitmap
import analytics.Analytics
import app.zaldevik.volumee.services.MyNotificationListener
import app.recognition.NotificationActionRecognizer
import app.sync.ClickActionMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.tensorflow.lite.support.label.Category
import kotlin.time.Duration.Companion.milliseconds

/**
 * **NotificationIconRecognizer** finds the like/unlike action of a media player notification and clicks it.
 *
 * Notification icons do not tell their meaning, so the action icons are classified by an image recognition model.
 * The icons are recolored before classification. When no matching icon is found, the icons are rotated by
 * 180 degrees and classified again with the opposite thumb label, which is then swapped back.
 *
 * Accepted labels are `favorite` plus `thumbs_up` for a like or `thumbs_down` for an unlike.
 * The accepted action with the highest score wins.
 */
class NotificationIconRecognizer(
  internal val context: Context,
  defaultDispatcher: CoroutineDispatcher,
  private val iconsModelRecognizerProvider: javax.inject.Provider<NotificationActionRecognizer>,
  private val analytics: Analytics,
) {
  /**
   * Created on first use, so the dispatcher is only bound when a recognition is launched.
   */
  val scope = lazy { CoroutineScope(defaultDispatcher) }

  /**
   * Recognizes and clicks the like/unlike action in the notification of the given player.
   * @param player package name of the media player.
   * @param like `true` for a "like", `false` for an "unlike".
   * @param onComplete invoked when a matching action was found.
   */
  suspend fun recognize(
    player: String,
    like: Boolean,
    onComplete: (() -> Unit)?,
  ) {
    val notification = findNotification(player) ?: return
    val pkg = notification.packageName
    var actionIcons = emptyList<Bitmap?>()
    if (pkg != null && notification.notification?.actions != null) {
      actionIcons = notification.notification.actions.map {
        val drawable = try {
          // The icon resource belongs to the player's package, so it has to be loaded through that
          // package's context. A failure gives a null entry, which keeps the list aligned with the
          // actions.
          val packageContext = context.createPackageContext(pkg, 0)
          it.getIcon()?.loadDrawable(packageContext)
        } catch (e: Throwable) {
          null
        }
        drawable?.scale(4)
      }
    }
    // The model sees these recolored copies, while the icons as loaded are kept as the original
    // icons.
    var bmp = actionIcons.map { it?.let { icon -> icon.copy(Bitmap.Config.ARGB_8888, true) } }
    bmp.forEach {
      it?.apply {
        // The icon shape turns black first, then white is drawn behind it, giving black on white.
        setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        setColorFilter(Color.WHITE, PorterDuff.Mode.DST_OVER)
      }
    }
    val recognitionStartTime = SystemClock.elapsedRealtime()

    val actions =
      notification.notification?.actions?.asList() ?: return
    // The rotated pass runs only when no upright icon matched.
    var result = pickBestAction(actions, bmp, actionIcons, like)
    if (result == null) {
      result = recognizeInverted(actions, bmp, actionIcons, like)
    }
    val duration = SystemClock.elapsedRealtime() - recognitionStartTime
    result?.run {
      val actionLabel = category.label
      // A "favorite" match is not a thumb label, so it counts as invalid here.
      val isLabelValid = actionLabel in listOf("thumbs_up", "thumbs_down")
      val isClickValid = ClickActionMapper.shouldClick(originalIcon, like, isLabelValid, player)
      if (isClickValid) {
        // The click depends on the mapper, but onComplete runs for any match.
        action.actionIntent.send()
      }
      onComplete?.invoke()
    }
    analytics.logEvent(
      "icon_recognition_result", Bundle().apply {
        // Logged as -1 when no action matched.
        putLong("index", result?.index?.toLong() ?: -1)
        putString("label", result?.category?.label)
        putString("score", result?.category?.score.toString())
        putString("player", player)
        putString("like", like.toString())
        putLong("time", duration)
      })
    // The result's icons point into these lists, so the result must not be used after this point.
    actionIcons.forEach { it?.recycle() }
    bmp.forEach { it?.recycle() }
  }

  fun findNotification(player: String): StatusBarNotification? {
    // The list is copied under the lock and searched outside it.
    return synchronized(MyNotificationListener.lock2) {
      MyNotificationListener.lastPostedNotifications.filterNotNull()
    }.firstOrNull {
      // On Huawei, a notification from the system media controller is also accepted, and the first
      // match in list order wins.
      if (Build.MANUFACTURER.equals("huawei", ignoreCase = true)) {
        (it.packageName == player) || (it.packageName == "com.huawei.mediacontroller")
      } else it.packageName == player
    }
  }

  private suspend fun recognizeInverted(
    actions: List<Notification.Action>,
    bmp: List<Bitmap?>,
    actionIcons: List<Bitmap?>,
    like: Boolean,
  ): NotificationActionProcessingResult? {
    // Rotated by 180 degrees, a thumbs up looks like a thumbs down and the other way round
    val mirror = bmp.map {
      it?.let { bitmap ->
        val matrix = Matrix()
        matrix.postRotate(180.0f)
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
      }
    }

    // A rotated thumbs up looks like a thumbs down, so the opposite label is searched. A
    // "favorite" result is returned unchanged.
    val result = pickBestAction(actions, mirror, actionIcons, !like) ?: return null
    return result.copy(
      category = when (result.category.label) {
        "thumbs_up" -> Category.create(
          "thumbs_down", result.category.displayName, result.category.score, result.category.index
        )
        "thumbs_down" -> Category.create(
          "thumbs_up", result.category.displayName, result.category.score, result.category.index
        )
        else -> null
      } ?: return result
    )
  }

  /**
   * Entries with a missing icon, action or category are dropped. zip stops at the shortest list.
   * The recognizer is closed after classification.
   */
  private suspend fun pickBestAction(
    actions: List<Notification.Action>,
    bitmaps: List<Bitmap?>,
    originalBitmap: List<Bitmap?>,
    like: Boolean,
  ): NotificationActionProcessingResult? = iconsModelRecognizerProvider.get().use { recognizer ->
    recognizer.classify(bitmaps)
      .zip(actions).zip(bitmaps).mapIndexed { _, (actionCategory, bitmap) ->
        val actionIndex = bitmaps.indexOf(bitmap)
        val action = actionCategory.second
        val category = actionCategory.first
        val originalIcon = originalBitmap.getOrNull(actionIndex)
        if (action != null && category != null && bitmap != null && originalIcon != null) {
          NotificationActionProcessingResult(
            index = actionIndex,
            action = action,
            category = category,
            processedIcon = bitmap,
            originalIcon = originalIcon,
          )
        } else null
      }.filter { it != null && it.category.label in buildList {
        add("favorite")
        // "favorite" is always accepted, together with the thumb that matches the request.
        add(if (like == true) "thumbs_up" else "thumbs_down")
      } }.maxByOrNull { it!!.category.score }
  }

  companion object {
    val timeoutMillis = 300.milliseconds

    /**
     * Keyed by player package name.
     */
    val velnoNix: Map<String, Set<CustomAction>> = mapOf(
      "com.spotify.music" to setOf(
        CustomAction(LikeType.LIKE, "ADD_TO_COLLECTION", false),
        CustomAction(LikeType.LIKE, "ADD_TO", false),
        CustomAction(LikeType.UNLIKE, "REMOVE_FROM_COLLECTION", false),
        CustomAction(LikeType.UNLIKE, "CHECK_FILL", false),
      ),
      "com.google.android.apps.youtube.music" to setOf(
        CustomAction(LikeType.LIKE, "thumbs_up_action", true),
        CustomAction(LikeType.UNLIKE, "thumbs_down_action", true),
      ),
      "com.vanced.android.apps.youtube.music" to setOf(
        CustomAction(LikeType.LIKE, "thumbs_up_action", true),
        CustomAction(LikeType.UNLIKE, "thumbs_down_action", true),
      ),
    )
  }

  data class NotificationActionProcessingResult(
    val index: Int,
    val action: Notification.Action,
    val category: Category,
    val processedIcon: Bitmap, // icon as passed to the model
    val originalIcon: Bitmap, // icon as loaded from the notification
  )
}

/** The drawable drawn into a bitmap [factor] times its intrinsic size (the model wants bigger icons). */
private fun android.graphics.drawable.Drawable.scale(factor: Int): Bitmap =
  toBitmap(intrinsicWidth * factor, intrinsicHeight * factor)

/** Paints [color] over the bitmap in place with the Porter-Duff [mode] (the bitmap must be mutable). */
private fun Bitmap.setColorFilter(color: Int, mode: PorterDuff.Mode) {
  android.graphics.Canvas(this).drawColor(color, mode)
}
