package mainmodel;

import events.MainEvent;

/** The service toggle was switched on. */
public final class PlayEvent implements MainEvent {
    public static final PlayEvent INSTANCE = new PlayEvent();

    private PlayEvent() {
    }
}
