/*
 * Member-less ClickType subtype that ActionKind's constants implement.
 */
package trigger;

public interface ActionKindMarker extends ClickType {
}
