/*
 * Passes every value from the pause channel to a ClickProcessor for owner.
 */
package app.clicks.events

class ScanPauseJob(private val owner: MediaKeyHandler) {
    suspend operator fun invoke() {
        owner.settings.getPauseChannel().collect(ClickProcessor(owner, 1))
    }
}
