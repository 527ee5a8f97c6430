/*
 * Stateless Trigger marker, no fields or equals, so pass the single INSTANCE.
 */
package trigger;

public final class LongDownTrigger implements Trigger {
    public static final LongDownTrigger INSTANCE = new LongDownTrigger();
}
