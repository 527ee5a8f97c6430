/*
 * Collects finishFlow into SettingsEventEmitter(owner, 2); later calls return early.
 */
package app.ui.anim

suspend fun finishCoroutine(owner: EventOwner) {
    if (owner.finished) return
    owner.finished = true

    owner
        .finishFlow
        .awaitFlow()
        .collect(SettingsEventEmitter(owner, 2))
}
