/*
 * Stateless TriggerKindMarker: one step of a click sequence, shared as INSTANCE.
 */
package trigger;

public final class ShortBothTriggerKind implements TriggerKindMarker {
    public static final ShortBothTriggerKind INSTANCE = new ShortBothTriggerKind();
}
