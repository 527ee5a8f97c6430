/*
 * Suspension state for DataStoreSource.read: it keeps the result and label between suspensions,
 * and on resumption it stores the incoming result and re-enters read with itself.
 */
package app.datastore;

import continuation.ContinuationImpl;

public final class DataStoreReadContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final DataStoreSource source;

    public DataStoreReadContinuation(DataStoreSource dataStoreSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.source = dataStoreSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.labelState |= Integer.MIN_VALUE;
        return this.source.read(this);
    }
}
