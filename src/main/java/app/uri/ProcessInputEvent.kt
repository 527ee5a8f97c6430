/*
 * Forwards the URI and input event to registerSource on the processor's client.
 */
package app.uri

import android.net.Uri
import android.view.InputEvent

internal suspend fun ProcessInputEvent(
    processor: MeasurementClient,
    uri: Uri,
    event: InputEvent
) {
    processor.client.registerSource(uri, event)
}
