/*
 * Each method forwards to kotlin.collections.MapsKt and does nothing else. Where several pairs
 * share a key, the later pair's value wins.
 */
package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kotlin's map builders (kotlin.collections.MapsKt) under the names the code calls: mapOf /
 * mapOfPairs / toMap = mapOf(pairs), mapOfPair = mapOf(pair), putPairs = putAll(map, pairs).
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map mapOfPairs(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map mapOfPair(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map mapOf(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map toMap(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    /**
     * Turns an expected entry count into a HashMap initial capacity that holds that many entries
     * without rehashing; for example, 6 gives 8.
     */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static void putPairs(Map map, Pair[] pairs) {
        MapsKt.putAll(map, pairs);
    }

    /**
     * Throws NoSuchElementException when key is absent, instead of returning null.
     */
    public static Object getValue(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }
}
