package D7;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's array/list builders under the merged name the code calls: S = listOf(elements),
 * e0 = Array.toList, c0 = Array.filterNotNull.
 */
public final class m_2 {
    private m_2() {
    }

    public static <T> List<T> S(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> e0(T[] elements) {
        return ArraysKt.toList(elements);
    }

    public static <T> List<T> c0(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }
}
