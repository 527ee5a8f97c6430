/*
 * Stateless Trigger marker; a LongClickAction takes this INSTANCE as its press trigger.
 */
package trigger;

public final class LongUpTrigger implements Trigger {
    public static final LongUpTrigger INSTANCE = new LongUpTrigger();
}
