package mainmodel;

import events.MainEvent;

/** Back on the dashboard: the accesses are checked again. */
public final class ResumeEvent implements MainEvent {
    public static final ResumeEvent INSTANCE = new ResumeEvent();

    private ResumeEvent() {
    }
}
