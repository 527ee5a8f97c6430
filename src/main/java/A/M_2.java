package A;

import java.util.LinkedHashMap;

/**
 * Dagger's MapBuilder under the name the code uses: new(expectedSize), l = put, b = build.
 */
public final class M_2 {
    private final LinkedHashMap<Object, Object> entries;

    public M_2(int expectedSize) {
        this.entries = new LinkedHashMap<>(expectedSize * 4 / 3 + 1);
    }

    public M_2 l(Object key, Object value) {
        entries.put(key, value);
        return this;
    }

    public X5.m_2 b() {
        return new X5.m_2(entries);
    }
}
