package app.media2

import android.media.MediaMetadata
import android.media.Rating
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.time.Duration

/**
 * Like/unlike through the session's own rating, for a player whose custom like action is not
 * known: when the session takes user ratings (thumb or heart), the rating is sent and the session
 * gets [timeout] to report it in its metadata. True when it did; false when the session takes no
 * rating or did not report it in time (the caller then tries the notification's buttons).
 */
internal suspend fun NotificationIconRecognizer.awaitSessionUpdate(
    controller: MediaController,
    isLike: Boolean,
    timeout: Duration,
): Boolean {
    val rating = when (controller.ratingType) {
        Rating.RATING_THUMB_UP_DOWN -> Rating.newThumbRating(isLike)
        Rating.RATING_HEART -> Rating.newHeartRating(isLike)
        else -> return false
    }
    val actions = controller.playbackState?.actions ?: 0L
    if (actions and PlaybackState.ACTION_SET_RATING == 0L) return false
    return withTimeoutOrNull(timeout) {
        suspendCancellableCoroutine { continuation ->
            val callback = object : MediaController.Callback() {
                override fun onMetadataChanged(metadata: MediaMetadata?) {
                    val reported = metadata?.getRating(MediaMetadata.METADATA_KEY_USER_RATING) ?: return
                    val matches = if (reported.ratingStyle == Rating.RATING_HEART) reported.hasHeart() == isLike
                    else reported.isThumbUp == isLike
                    if (reported.isRated && matches && continuation.isActive) {
                        controller.unregisterCallback(this)
                        continuation.resume(true)
                    }
                }
            }
            controller.registerCallback(callback, Handler(Looper.getMainLooper()))
            continuation.invokeOnCancellation { controller.unregisterCallback(callback) }
            controller.transportControls.setRating(rating)
        }
    } ?: false
}
