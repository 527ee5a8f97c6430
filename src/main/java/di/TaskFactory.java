package di;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's worker-factory map (Hilt's map of worker class names to providers): built from
 * alternating name/provider entries, read with get(name).
 */
public final class TaskFactory {
    private final Map<String, Object> entries;

    private TaskFactory(Map<String, Object> entries) {
        this.entries = entries;
    }

    /** count pairs from entries: entries[2i] is the name, entries[2i + 1] its provider. */
    public static TaskFactory create(int count, Object[] entries, Object unused) {
        Map<String, Object> map = new HashMap<>();
        for (int index = 0; index < count; index++) {
            map.put((String) entries[2 * index], entries[2 * index + 1]);
        }
        return new TaskFactory(Collections.unmodifiableMap(map));
    }

    public Object get(String name) {
        return entries.get(name);
    }
}
