package settingsusecases;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import usecase.Closeable;

/** A use case of the settings screen over the settings repository; close() cancels its work. */
public abstract class SettingsUseCase implements Closeable<Object> {
    public final SettingsRepository settingsRepository;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    protected SettingsUseCase(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    @Override
    public void close() {
        CoroutineScopeKt.cancel(scope, null);
    }
}
