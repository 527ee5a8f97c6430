/*
 * Abstract class with only a static initializer, which creates a set backed by a WeakHashMap.
 */
package P4;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class e_2 {

    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
