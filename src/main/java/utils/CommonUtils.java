package utils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Merged helpers under the name the fragments call: lazy = Kotlin's lazy(mode, initializer),
 * checkState = Hilt's Preconditions.checkState (IllegalStateException with the message).
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
