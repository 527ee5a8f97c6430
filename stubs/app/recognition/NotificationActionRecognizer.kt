package app.recognition

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import org.tensorflow.lite.support.label.Category
import java.io.Closeable

/**
 * STAND-IN for the app's icon classifier: it ran a TensorFlow Lite image model over the action
 * icons of a player's notification (labels favorite / thumbs_up / thumbs_down). TensorFlow Lite's
 * native code can't run on this JVM and no model file is in the project, so this stand-in
 * recognizes nothing: every icon gets no category, and NotificationIconRecognizer then clicks no
 * notification action (players with known custom like actions are not affected).
 */
class NotificationActionRecognizer(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") dispatcher: CoroutineDispatcher,
) : Closeable {
    /** One category per icon, in order; null where nothing was recognized. */
    fun classify(icons: List<Bitmap?>): List<Category?> = icons.map { null }

    override fun close() {
    }
}
