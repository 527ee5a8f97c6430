/*
 * Reads the music stream volume from the system audio service and, for a like or unlike, looks up
 * the player's session controller and starts the recognizer's like action in the recognizer's
 * coroutine scope.
 */
package app.media2

import android.content.Context
import android.media.AudioManager
import support.FavouriteToggleAction
import support.MediaSessionMonitor
import kotlinx.coroutines.launch

/**
 * Reads the music stream volume and sends like/unlike actions to the media player of an active session.
 */
class MediaPlayerControls(
  @JvmField val context: Context,
  @JvmField val sessionMonitor: MediaSessionMonitor,
) {

  /**
   * Each read asks the audio service again, so the value is never cached.
   */
  val currentVolume
    get() = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
      .getStreamVolume(AudioManager.STREAM_MUSIC)
  val maxVolume
    get() = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
      .getStreamMaxVolume(AudioManager.STREAM_MUSIC)

  fun sendLikeAction(player: String, like: Boolean) {
    // Does nothing when the player has no session.
    val controller = sessionMonitor.findSession(player) ?: return
    val onComplete = FavouriteToggleAction(sessionMonitor, controller, like)
    val recognizer = sessionMonitor.iconRecognizer
    // Launch returns at once, so sendLikeAction never waits for the action to finish.
    recognizer.scope.value.launch {
      recognizer.mediaLikeAction(like, controller, onComplete)
    }
  }
}
