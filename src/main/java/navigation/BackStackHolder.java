/*
 * Mutable holder pairing an enabled flag and a copy-on-write observer list with a mode, a payload
 * and a listener. The ItemCollection constructor starts enabled with mode 1; the (mode, payload)
 * constructor starts disabled; all three leave listener null.
 */
package navigation;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackStackHolder {
    /**
     * Copy-on-write, so the list can be iterated while observers are added or removed without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Object> observers;
    public boolean enabled;
    public int mode;
    public Object payload;
    public runtime.FunctionRef listener;

    public BackStackHolder(boolean enabled) {
        this.enabled = enabled;
        this.observers = new CopyOnWriteArrayList<>();
    }

    public BackStackHolder(collections.ItemCollection builder) {
        this(true);
        this.mode = 1;
        this.payload = builder;
    }

    public BackStackHolder(int mode, Object payload) {
        this(false);
        this.mode = mode;
        this.payload = payload;
    }
}
