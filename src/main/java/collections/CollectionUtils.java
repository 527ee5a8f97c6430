package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers under the names the code calls: collectionSizeOrDefault /
 * sizeOrDefault = the size of a Collection, else the default (for pre-sizing a list),
 * flatten = CollectionsKt.flatten.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> iterables) {
        return CollectionsKt.flatten(iterables);
    }
}
