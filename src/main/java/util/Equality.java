package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under the names the code calls: equal = areEqual, checkNotNullParameter.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
