package mainmodel;

import events.MainEvent;

/** Open the app's background-work instructions. */
public final class IoEvent implements MainEvent {
    public static final IoEvent INSTANCE = new IoEvent();

    private IoEvent() {
    }
}
