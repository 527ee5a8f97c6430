/*
 * Holds a starting value of zero and a one-hour interval in milliseconds for unfinished-work
 * checks, and creates a prefixed log tag on class load.
 */
package app.sync;

import java.util.concurrent.TimeUnit;

import checks.Equality;

import workcore.WorkLogger;

public abstract class UnfinishedWorkConstants {
    public static final int INITIAL_VALUE;
    public static final long INTERVAL_MILLIS;

    static {
        INITIAL_VALUE = 0;
        Equality.checkValue(WorkLogger.tagWithPrefix("UnfinishedWorkListener"), "tagWithPrefix(...)");
        // One hour is 3,600,000 milliseconds.
        INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1L);
    }
}
