package settings

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Click-detection settings shared by the default actions and the action editor.
 */
object ClickSettings {
    /** How long a click sequence waits for its next click unless the action sets its own. */
    val MAX_WAITING_TIME: Duration = 1000.milliseconds
}
