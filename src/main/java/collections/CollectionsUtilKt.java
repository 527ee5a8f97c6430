/*
 * Each method forwards to kotlin.collections.CollectionsKt and casts the result to List<T>, adding
 * no checks of its own. findItem reverses Kotlin's argument order and takes the index first.
 */
package collections;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list helpers under the names the code calls: firstOrNull, take, takeLast, sortedWith,
 * toList, and findItem(index, list) = getOrNull(list, index).
 */
public final class CollectionsUtilKt {
    private CollectionsUtilKt() {
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * Throws IllegalArgumentException for a negative count.
     */
    public static <T> List<T> take(Iterable<? extends T> iterable, int count) {
        return (List<T>) CollectionsKt.take(iterable, count);
    }

    public static <T> List<T> takeLast(List<? extends T> list, int count) {
        return (List<T>) CollectionsKt.takeLast(list, count);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return (List<T>) CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return (List<T>) CollectionsKt.toList(iterable);
    }

    /**
     * Returns null instead of throwing when index is negative or not below the size; for example,
     * index 3 on a three-element list gives null.
     */
    public static <T> T findItem(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
