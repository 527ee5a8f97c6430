/*
 * Holds a text and a start/end range as a key for hashed lookups, where a negative start matches
 * any start. Equality and hashing agree under that rule because start never enters the hash.
 */
package platform;

import android.text.TextUtils;

import java.util.Objects;

public class CacheKey {
    public final String text;
    public final int start;
    public final int end;

    public CacheKey(String text, int start,
                         int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CacheKey)) {
            return false;
        }

        final CacheKey key = (CacheKey) o;

        final int end = this.end;
        final String text = this.text;
        final int start = this.start;
        // A negative start on either side leaves start out of the comparison.
        if (start < 0 || key.start < 0) {
            // TextUtils.equals treats two null texts as equal.
            return TextUtils.equals(text, key.text) && end == key.end;
        }

        return (TextUtils.equals(text, key.text) && start == key.start && end == key.end);
    }

    @Override
    public final int hashCode() {
        // Start is left out of the hash so that keys equal through a negative start, such as
        // ("abc", -1, 5) and ("abc", 2, 5), land in the same bucket.
        return Objects.hash(text, end);
    }
}
