/*
 * Gives coroutine code a transaction over a SQL connection that a WorkerTask opens lazily on first
 * use. transact either reuses the holder already placed in the coroutine context or makes a new
 * one. A new holder is installed with a DataStoreContextElement, and the work runs as a
 * DataStoreTransaction inside withContext, so nested transact calls share that holder.
 */
package app.datastore;

import app.state.WorkerTask;
import checks.FunctionReference;
import continuation.ContinuationImpl;
import database.SqlConnection;
import database.SqlDriver;
import functions.Function2;
import lang.Lazy;
import launch.CoroutineLauncher;
import lazy.LazyUtils;

public final class LazyDataStore implements DataStoreHandle {
    public final SqlDriver driver;
    public final String fileName;
    public final Lazy lazyStore;
    public final FunctionReference produceFile;

    public LazyDataStore(SqlDriver driver, String str, Function2 function2) {
        this.driver = driver;
        this.fileName = str;
        this.produceFile = (FunctionReference) function2;
        this.lazyStore = LazyUtils.lazy(new WorkerTask(6, this));
    }

    @Override
    public final Object transact(boolean z, Function2 function2, ContinuationImpl continuationImpl) {
        DataStoreHolder dataStoreHolder;
        DataStoreContextElement dataStoreContextElement = (DataStoreContextElement) continuationImpl.getContext().get(DataStoreContextElement.key);
        if (dataStoreContextElement != null) {
            dataStoreHolder = dataStoreContextElement.holder;
        } else {
            dataStoreHolder = null;
        }
        // reuse the holder of an enclosing transaction
        if (dataStoreHolder != null) {
            return function2.invoke(dataStoreHolder, continuationImpl);
        }
        // Reading lazyStore here opens the connection if this is its first use.
        DataStoreHolder dataStoreHolder2 = new DataStoreHolder((Function2) this.produceFile, (SqlConnection) this.lazyStore.getValue());
        return CoroutineLauncher.withContext(new DataStoreContextElement(dataStoreHolder2), new DataStoreTransaction(function2, dataStoreHolder2, null), continuationImpl);
    }

    @Override
    public final void close() throws Exception {
        // Checking isInitialized first means close never opens a connection only to close it.
        if (this.lazyStore.isInitialized()) {
            ((SqlConnection) this.lazyStore.getValue()).close();
        }
    }
}
