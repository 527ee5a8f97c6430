package mainmodel;

import events.MainEvent;

/** Reload the dashboard: status, toggle and players. */
public final class RefreshEvent implements MainEvent {
    public static final RefreshEvent INSTANCE = new RefreshEvent();

    private RefreshEvent() {
    }
}
