/*
 * Holds the state of a suspending call into AppDatabase2.A: it keeps the database, and on resume
 * it stores the delivered result and passes itself back to A.
 */
package database.dao;

import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public AppDatabase2 delegate;
    public ClickActionDbModel clickAction;
    public long timestamp;
    public Object result;
    public int stateBits;
    public final AppDatabase2 database;
    
    public SuspendContinuation (final AppDatabase2 delegate, final Continuation continuation) {
        super(continuation);
        this.database = delegate;
    }

    // Resumes the suspended call with the delivered result.
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit is set in stateBits before re-entering A, which is called here with a null
        // click action.
        this.stateBits |= Integer.MIN_VALUE;

        return AppDatabase2.A(this.database, null, this);
    }
}
