package D7;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers under the merged name the code calls: h0 = collectionSizeOrDefault.
 */
public final class p_2 {
    private p_2() {
    }

    public static int h0(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
