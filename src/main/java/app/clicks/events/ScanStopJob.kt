/*
 * Passes every value from the stop channel to a ClickProcessor for owner.
 */
package app.clicks.events

class ScanStopJob(private val owner: MediaKeyHandler) {
    suspend operator fun invoke() {
        owner.settings.getStopChannel().collect(ClickProcessor(owner, 0))
    }
}
