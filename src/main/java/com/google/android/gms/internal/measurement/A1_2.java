package com.google.android.gms.internal.measurement;

/**
 * R8-merged static helpers under the name the code calls (no library class has this name):
 * h = Kotlin's compareValues, g = closeFinally of an AutoCloseable, l = Char.equals(other,
 * ignoreCase).
 */
public final class A1_2 {
    private A1_2() {
    }

    /** Kotlin's compareValues: nulls first, otherwise natural order. */
    public static int h(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** Kotlin's AutoCloseable.closeFinally(cause): closes, adding a close failure to cause. */
    public static void g(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }

    /** Kotlin's Char.equals(other, ignoreCase). */
    public static boolean l(char first, char second, boolean ignoreCase) {
        return kotlin.text.CharsKt.equals(first, second, ignoreCase);
    }
}
