/*
 * Returns whatever getApiStatus on the processor's client yields, typed as Any?.
 */
package app.uri

internal suspend fun ProcessPendingUri(
    processor: MeasurementClient,
): Any? {
    val verifier = processor.client.getApiStatus()
    return verifier
}
