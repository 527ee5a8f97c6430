/*
 * Suspend block that prepares a statement on the holder's connection for the given SQL, runs the
 * caller's block on it, and returns the block's result after the statement is released through
 * A1_2.g. It never suspends, so each call finishes within invokeSuspend.
 */
package app.datastore;

import com.google.android.gms.internal.measurement.A1_2;

import continuation.SuspendLambda;
import coroutines.Continuation;
import database.SqlStatement;
import functions.Function1;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import runtime.CoroutineUtils;

public final class DataStoreUseBlock extends SuspendLambda implements Function1 {
    public final DataStoreHolder holder;
    public final String sql;
    public final Function1 block;

    public DataStoreUseBlock(DataStoreHolder dataStoreHolder, String str, Function1 function1, Continuation continuation) {
        super(1, continuation);
        this.holder = dataStoreHolder;
        this.sql = str;
        this.block = function1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        SqlStatement statement = this.holder.connection.prepareStatement(this.sql);
        Function1 block = this.block;
        Object result;
        try {
            result = block.invoke(statement);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // closes the statement, keeping the original failure
                A1_2.g(statement, e);
            }
        }
        // The success path passes null where the failure path passes the caught throwable.
        A1_2.g(statement, null);
        return result;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh copy bound to the given continuation and runs it at once with
        // Unit.
        return new DataStoreUseBlock(this.holder, this.sql, this.block, (Continuation) obj).invokeSuspend(Unit.instance);
    }
}
