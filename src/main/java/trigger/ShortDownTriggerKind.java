/*
 * Stateless TriggerKindMarker, one click-sequence step; identity-compared, so use INSTANCE.
 */
package trigger;

public final class ShortDownTriggerKind implements TriggerKindMarker {
    public static final ShortDownTriggerKind INSTANCE = new ShortDownTriggerKind();
}
