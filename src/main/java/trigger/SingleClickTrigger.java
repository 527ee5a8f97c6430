package trigger;

public final class SingleClickTrigger implements Trigger {
    /**
     * Has no state and no equals, so it compares by identity; use INSTANCE.
     */
    public static final SingleClickTrigger INSTANCE = new SingleClickTrigger();
}
