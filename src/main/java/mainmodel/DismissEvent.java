package mainmodel;

import events.MainEvent;

/** The footer (its pro-version card) was tapped: open the pro version. */
public final class DismissEvent implements MainEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();

    private DismissEvent() {
    }
}
