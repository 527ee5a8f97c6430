/*
 * Collects startFlow into SettingsEventEmitter(owner, 0); the started flag makes later calls
 * return early.
 */
package app.ui.anim

suspend fun startCoroutine(owner: EventOwner) {
    if (owner.started) return
    owner.started = true

    owner
        .startFlow
        .awaitFlow()
        .collect(SettingsEventEmitter(owner, 0))
}
