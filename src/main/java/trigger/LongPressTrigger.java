package trigger;

public final class LongPressTrigger implements Trigger {
    /**
     * Has no state and no equals, so it compares by identity; use INSTANCE.
     */
    public static final LongPressTrigger INSTANCE = new LongPressTrigger();
}
