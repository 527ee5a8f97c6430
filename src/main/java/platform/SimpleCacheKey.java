/*
 * Adds no behavior: equality and hashing come from CacheKey, so it equals any CacheKey with
 * matching fields.
 */
package platform;

public final class SimpleCacheKey extends CacheKey {
    public SimpleCacheKey(String text, int start,
                          int end) {
        super(text, start, end);
    }
}
