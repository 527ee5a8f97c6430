package mainusecases;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import usecase.Closeable;

/** A use case of the dashboard: owns a scope for its work; close() cancels it. */
public abstract class MainUseCase implements Closeable<Object> {
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    @Override
    public void close() {
        CoroutineScopeKt.cancel(scope, null);
    }
}
