package usecase;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The media sessions the dashboard follows; its work runs in its scope, cancelled on close(). */
public final class MediaSessionUseCase implements Closeable<Object> {
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    @Override
    public void close() {
        CoroutineScopeKt.cancel(scope, null);
    }
}
