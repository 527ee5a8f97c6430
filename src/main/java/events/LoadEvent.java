package events;

/** The dashboard view was created: its state starts loading. */
public final class LoadEvent implements MainEvent {
    public static final LoadEvent INSTANCE = new LoadEvent();

    private LoadEvent() {
    }
}
