package trigger;

public final class FirstTriggerKind implements TriggerKindMarker {
    /**
     * Stateless singleton that compares by identity; use INSTANCE, never a new object.
     */
    public static final FirstTriggerKind INSTANCE = new FirstTriggerKind();
}
