/*
 * Suspension state for DataStoreSource.update, holding a long, a block and a BooleanRef across
 * suspension along with the result and label. On resumption it stores the result and re-enters
 * update with itself, passing 0L and null for the other two arguments.
 */
package app.datastore;

import checks.BooleanRef;
import continuation.ContinuationImpl;
import functions.Function0;

public final class DataStoreUpdateContinuation extends ContinuationImpl {
    public long savedLong;
    public Function0 savedBlock;
    public BooleanRef savedRef;
    public Object result;
    public int labelState;
    public final DataStoreSource source;

    public DataStoreUpdateContinuation(DataStoreSource dataStoreSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.source = dataStoreSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.labelState |= Integer.MIN_VALUE;
        return this.source.update(0L, null, this);
    }
}
