package qe;

import java.util.List;

import kotlin.collections.ArraysKt;

/** listOf(array) under the name the view models call. */
public final class h_2 {
    private h_2() {
    }

    public static List u(Object[] items) {
        return ArraysKt.asList(items);
    }
}
