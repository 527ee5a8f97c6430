/*
 * Coroutine context element that carries a DataStoreHolder under one static key, letting code
 * inside a transaction find the holder of the transaction around it. LazyDataStore.transact
 * installs it and reads it back.
 */
package app.datastore;

import coroutines.CoroutineContext;
import coroutines.Element;
import coroutines.Key;
import elements.ElementDefaults;
import functions.Function2;
import keys.ContextKey;

public final class DataStoreContextElement implements Element {
    public static final ContextKey key = new ContextKey(8);
    public final DataStoreHolder holder;

    public DataStoreContextElement(DataStoreHolder dataStoreHolder) {
        this.holder = dataStoreHolder;
    }

    @Override
    public final CoroutineContext minusKey(Key key2) {
        return ElementDefaults.minusKey(this, key2);
    }

    @Override
    public final Key getKey() {
        return key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ElementDefaults.plus(this, coroutineContext);
    }

    @Override
    public final Element get(Key key2) {
        return ElementDefaults.get(this, key2);
    }

    @Override
    public final Object fold(Function2 function2, Object obj) {
        // Applies the function to the accumulator and this single element.
        return function2.invoke(obj, this);
    }
}
