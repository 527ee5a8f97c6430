/*
 * Acts as a context element keyed by a ThreadLocalKey built from its ThreadLocal, so lookups and
 * removal compare against that key. swapValue installs the element's fixed value in the thread
 * local and returns the value it replaced, which a caller can later put back with setValue.
 */
package coroutines.internal;

import context.ContextElement;
import context.ContextKey;
import context.EmptyExecutionContext;
import context.ExecutionContext;

import functions.BinaryFunction;

import utils.SharedUtils;

public final class ThreadLocalElement implements ContextElement {
    public final ThreadLocalKey key;
    public final Object value;
    public final ThreadLocal threadLocal;

    public ThreadLocalElement(Object value, ThreadLocal threadLocal) {

        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public Object fold(BinaryFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(ContextKey key) {
        // Only an equal key finds this element; any other key yields null.
        return this.key.equals(key) ? (ContextElement) this : null;
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return this.key.equals(key) ? (ExecutionContext) EmptyExecutionContext.INSTANCE : (ExecutionContext) this;
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        return SharedUtils.plusContext(this, context);
    }

    public final void setValue(Object value) {
        this.threadLocal.set(value);
    }

    public final Object swapValue(ExecutionContext context) {
        // The old value is read before the write so it can be handed back for restoring.
        Object oldState = this.threadLocal.get();
        this.threadLocal.set(this.value);
        return oldState;
    }

    @Override
    public String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
    }

}
