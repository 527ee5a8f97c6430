package mainmodel;

import events.MainEvent;

/** Open the accessibility settings to grant the accessibility service. */
public final class SkipEvent implements MainEvent {
    public static final SkipEvent INSTANCE = new SkipEvent();

    private SkipEvent() {
    }
}
