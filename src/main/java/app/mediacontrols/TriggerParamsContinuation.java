/*
 * Holds the resume state of a suspended ClickActionQuery.execute call: a TriggerParams slot, the
 * result delivered on resumption, and the label.
 */
package app.mediacontrols;

import coroutines.ContinuationImpl;

public final class TriggerParamsContinuation extends ContinuationImpl {
    public TriggerParams params;
    public Object $result;
    public int label;
    public final ClickActionQuery this$0;

    public TriggerParamsContinuation(ClickActionQuery clickActionQuery, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = clickActionQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.$result = obj;
        // Sets the sign bit of label, then re-enters execute with a null argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
