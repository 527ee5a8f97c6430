package D7;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list readers under the merged name the code calls: v0 = getOrNull(index) (index
 * first), u0 = firstOrNull, A0 = lastOrNull, O0 = toMutableList.
 */
public final class o_2 {
    private o_2() {
    }

    public static <T> T v0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T u0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T A0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> ArrayList<T> O0(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
