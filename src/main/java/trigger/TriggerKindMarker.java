/*
 * Member-less ClickType subtype that serves as a type tag.
 */
package trigger;

public interface TriggerKindMarker extends ClickType {
}
