/*
 * Collects listenFlow into SettingsEventEmitter(owner, 3), with no run-once flag.
 */
package app.ui.anim

suspend fun listenCoroutine(owner: EventOwner) {
    owner
        .listenFlow
        .flow()
        .collect(SettingsEventEmitter(owner, 3))
}
