package events;

/** The dashboard view observes the state: the rotating tips start. */
public final class ReadyEvent implements MainEvent {
    public static final ReadyEvent INSTANCE = new ReadyEvent();

    private ReadyEvent() {
    }
}
