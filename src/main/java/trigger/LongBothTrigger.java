/*
 * Stateless Trigger marker with no fields or equals; reuse the shared INSTANCE.
 */
package trigger;

public final class LongBothTrigger implements Trigger {
    public static final LongBothTrigger INSTANCE = new LongBothTrigger();
}
