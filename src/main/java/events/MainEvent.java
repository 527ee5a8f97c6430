package events;

/** What the dashboard asks of its view model. */
public interface MainEvent {
}
