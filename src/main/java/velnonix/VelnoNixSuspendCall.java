/*
 * Continuation frame for suspending inside the collector's emit: on resume it stores the result,
 * marks the label and calls emit again with this frame.
 */
package velnonix;

import app.billing.TransformingCollector;

import continuation.Continuation;

import lambdas.ContinuationFrame;

public final class VelnoNixSuspendCall extends ContinuationFrame {

    public int label;
    public Object result;

    public final TransformingCollector helper;

    public VelnoNixSuspendCall(TransformingCollector helper, Continuation continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit tells emit that it is being re-entered with an existing frame.
        this.label |= Integer.MIN_VALUE;
        return this.helper.emit(null, (Continuation) this);
    }
}
