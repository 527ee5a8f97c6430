/*
 * Emits its captured controller list into the owner's events flow when invoked.
 */
package app.media

class SessionEventCollector(private val owner: MediaSessionViewModel, private val items: List<MediaController>)  {

    suspend operator fun invoke() {
        owner.events.emit(items)
    }

}
