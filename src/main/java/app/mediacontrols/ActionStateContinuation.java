/*
 * Holds the resume state of a suspended StateCollector.emit call: the result delivered on
 * resumption and the label that emit uses to track its progress.
 */
package app.mediacontrols;

import continuations.Continuation;
import coroutines.ContinuationImpl;

import app.billing.StateCollector;

public final class ActionStateContinuation extends ContinuationImpl {
    public Object $result;
    public int label;
    public final StateCollector this$0;

    public ActionStateContinuation(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.$result = obj;
        // Sets the sign bit of label, then re-enters emit with a null value and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
