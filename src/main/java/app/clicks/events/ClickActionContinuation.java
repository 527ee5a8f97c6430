/*
 * Continuation object for ScanManager.sendAll whose public fields are left for sendAll to fill;
 * resuming stores the delivered value, flags label and calls sendAll again with this same object.
 */
package app.clicks.events;

import continuations.ContinuationImpl;

import java.util.Iterator;

public final class ClickActionContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final ScanManager owner;

    public ClickActionContinuation(ScanManager scanManager, ContinuationImpl completion) {
        super(completion);
        this.owner = scanManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so the lower bits of label survive; a label of 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendAll(null, this);
    }
}
