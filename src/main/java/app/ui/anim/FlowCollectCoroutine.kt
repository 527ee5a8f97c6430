/*
 * Collects flowCollect into SettingsEventEmitter(owner, 1), with no run-once flag.
 */
package app.ui.anim

suspend fun flowCollectCoroutine(owner: EventOwner) {
    owner
        .flowCollect
        .flow()
        .collect(SettingsEventEmitter(owner, 1))
}
