/*
 * A continuation frame for a suspended collector call: resuming it stores the result, sets the top
 * bit of `label`, then re-enters the collector's `emit` with a null value and this frame.
 */
package app.pager;

import collectors.ValueCollector;

import continuation.ContinuationImpl;

import coroutines.Continuation;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector collector;

    public CollectorContinuation(ValueCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
