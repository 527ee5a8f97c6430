package X5;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The immutable map A.M_2 builds (the view-model keys of the activity component); map is a
 * read-only copy in insertion order.
 */
public final class m_2 {
    public final Map<Object, Object> map;

    public m_2(Map<Object, Object> entries) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    public Set<Object> keySet() {
        return map.keySet();
    }
}
