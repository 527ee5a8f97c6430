package trigger;

public final class ThirdTriggerKind implements TriggerKindMarker {
    /**
     * Stateless singleton that compares by identity; use INSTANCE, never a new object.
     */
    public static final ThirdTriggerKind INSTANCE = new ThirdTriggerKind();
}
