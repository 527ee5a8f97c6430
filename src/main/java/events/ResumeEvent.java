package events;

/** The dashboard was resumed: the accesses may have changed meanwhile. */
public final class ResumeEvent implements MainEvent {
    public static final ResumeEvent INSTANCE = new ResumeEvent();

    private ResumeEvent() {
    }
}
