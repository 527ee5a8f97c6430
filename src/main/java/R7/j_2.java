package R7;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under the name the code calls: f = checkNotNullParameter,
 * e = checkNotNullExpressionValue, m = throwUninitializedPropertyAccessException, a = areEqual,
 * c = checkNotNull.
 */
public final class j_2 {
    private j_2() {
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void m(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
