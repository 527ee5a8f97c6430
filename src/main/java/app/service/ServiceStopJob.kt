/*
 * Collects the media key handler's event channel and passes each event to a FlowCollectorAdapter
 * bound to the preference manager.
 */
package app.service

import app.clicks.events.MediaKeyHandler
import app.compose.state.FlowCollectorAdapter
import app.preferences.PreferenceManager

class ServiceStopJob(private val owner: PreferenceManager) {
    suspend operator fun invoke() {
        (owner.getMediaKeyHandler() as MediaKeyHandler).getEventChannel().collect(FlowCollectorAdapter(5, owner))
    }
}
