package mainmodel;

import events.MainEvent;

/** The service toggle was switched off. */
public final class PauseEvent implements MainEvent {
    public static final PauseEvent INSTANCE = new PauseEvent();

    private PauseEvent() {
    }
}
