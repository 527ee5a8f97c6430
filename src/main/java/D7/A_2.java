package D7;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kotlin's map builders under the merged name the code calls (W: mapOf(pair), X: mapOf(pairs)).
 */
public final class A_2 {
    private A_2() {
    }

    public static Map W(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map X(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
