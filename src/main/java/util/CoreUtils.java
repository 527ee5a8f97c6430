package util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin and Hilt statics under the merged name the code calls: lazy = LazyKt.lazy(mode,
 * initializer), checkState = Hilt's Preconditions.checkState (IllegalStateException with the
 * message when the condition is false).
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
