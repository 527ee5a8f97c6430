/*
 * Holds the resume state of a suspended TransformingCollector.emit call: the result delivered on
 * resumption and the label that emit uses to track its progress.
 */
package app.mediacontrols;

import continuations.Continuation;
import coroutines.ContinuationImpl;

import app.billing.TransformingCollector;

public final class ActionFlowContinuation extends ContinuationImpl {
    public Object $result;
    public int label;
    public final TransformingCollector this$0;

    public ActionFlowContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.$result = obj;
        // Sets the sign bit of label, then re-enters emit with a null value and this object, which
        // carries the state emit needs to continue.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
