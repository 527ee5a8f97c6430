package trigger;

public final class DoubleClickTrigger implements Trigger {
    /**
     * Has no state and no equals, so it compares by identity; use INSTANCE.
     */
    public static final DoubleClickTrigger INSTANCE = new DoubleClickTrigger();
}
