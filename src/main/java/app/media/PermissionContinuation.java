/*
 * Holds the resume state for the permission collector's emit. invokeSuspend stores the result,
 * sets label's high bit, and calls emit again with a null value and this object.
 */
package app.media;

public final class PermissionContinuation extends coroutines.ContinuationBase {
    public Object result;
    public int label;
    public final flows.PermissionCollector collector;

    public PermissionContinuation(flows.PermissionCollector collector, suspension.Resumable continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
