package trigger;

/**
 * What one press of the volume keys resolved to: a Trigger (single, double or long press), a
 * TriggerKindMarker (one step of a click sequence) or an ActionKindMarker (a repeated press).
 */
public interface ClickType {
}
