package mainmodel;

import events.MainEvent;

/** The footer tip was tapped: show the next one. */
public final class DismissEvent implements MainEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();

    private DismissEvent() {
    }
}
