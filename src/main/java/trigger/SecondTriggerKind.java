package trigger;

public final class SecondTriggerKind implements TriggerKindMarker {
    /**
     * Stateless singleton that compares by identity; use INSTANCE, never a new object.
     */
    public static final SecondTriggerKind INSTANCE = new SecondTriggerKind();
}
