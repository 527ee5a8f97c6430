package app.network;

import checks.Equality;

import logging.Logger;

/**
 * Has no instances; loading the class runs the static check below, and flags is always 0.
 */
public abstract class BatteryChargingTrackerTag {
    public static final int flags;

    static {
        flags = 0;
        // The tag is only resolved and checked, it is not stored.
        Equality.checkNotNullExpressionValue(Logger.tagWithPrefix("BatteryChrgTracker"), "tagWithPrefix(...)");
    }
}
