/*
 * Serializes BasicPool's acquire and release behind one lock object, so concurrent callers never
 * interleave pool updates; results pass through unchanged.
 */
package pool;

import solver.BasicPool;

public final class SynchronizedPool extends BasicPool {
    /**
     * Guards both operations.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public Object acquire() {
        Object instance;
        synchronized (this.lock) {
            instance = super.acquire();
        }

        return instance;
    }

    @Override
    public boolean release(Object instance) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(instance);
        }

        return released;
    }
}
