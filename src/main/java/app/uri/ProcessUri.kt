/*
 * Forwards the URI to registerTrigger on the processor's client and returns nothing.
 */
package app.uri

import android.net.Uri

internal suspend fun ProcessUri(
    processor: MeasurementClient,
    uri: Uri
) {
    processor.client.registerTrigger(uri)
}
