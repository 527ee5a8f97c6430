/*
 * Keeps the suspended state of TransformingCollector.emit; resuming stores the delivered value and
 * calls emit again, passing null for the value and this object.
 */
package app.billing;

import continuations.Continuation;

import coroutines.SuspendContinuation;

public final class ProductFlowContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final TransformingCollector owner;

    public ProductFlowContinuation(TransformingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption without changing the lower bits of state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
