/*
 * Stateless TriggerKindMarker; a ShortClickAction lists one INSTANCE per short volume-up press.
 */
package trigger;

public final class ShortUpTriggerKind implements TriggerKindMarker {
    public static final ShortUpTriggerKind INSTANCE = new ShortUpTriggerKind();
}
