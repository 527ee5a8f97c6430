/*
 * Continuation for the two-argument invokeSuspend of a SuspendLambda; resuming stores the
 * delivered value, flags label and calls back into that lambda with a null first argument and this
 * object.
 */
package app.clicks.events;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.billing.SuspendLambda;

public final class ClickHandlerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendLambda owner;

    public ClickHandlerContinuation(SuspendLambda lambda, Continuation continuation) {
        super(continuation);
        this.owner = lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits as they
        // were, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend((Object) null, this);
    }
}
