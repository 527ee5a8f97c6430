/*
 * Frame for AppDatabase2.loadForContinuation: when resumed, it records the result, sets the top
 * bit of label while keeping its lower bits, and calls that method again with itself. The
 * remaining fields are left for that method to use.
 */
package app.text;

import database.dao.AppDatabase2;

import sync.PendingJob;

import continuation.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public AppDatabase2 currentOwner;
    public int label;
    public PendingJob pending;
    public final AppDatabase2 owner;
    public Object result;

    public ContinuationState(AppDatabase2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.label |= Integer.MIN_VALUE;
        this.result = obj;
        return this.owner.loadForContinuation(this);
    }
}
