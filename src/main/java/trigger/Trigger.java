/*
 * Member-less ClickType subtype; LongClickAction holds one as its single trigger.
 */
package trigger;

public interface Trigger extends ClickType {
}
