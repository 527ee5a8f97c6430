package app.media

class SessionEventSender(private val owner: PlaybackViewModel, private val event: SessionEvent)  {

    /**
     * Suspends until every current collector takes the event; with none, it is lost.
     */
    suspend operator fun invoke() {
        owner.events.emit(event)
    }

}
