/*
 * Coroutine body that reads the stored vibration mode once from the vibration use case's
 * repository and submits it to the settings view model as one VIBRATION item.
 */
package settingsactions;

import app.zaldevik.volumee.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import settingsmodel.SettingsItem;

/** Reads the stored vibration mode into the settings screen state. */
public final class ObserveVibration extends I7.i implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public ObserveVibration(SettingsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation b(Continuation completion, Object value) {
        return new ObserveVibration(viewModel, completion);
    }

    @Override
    public Object f(Object result) {
        // Rethrows the failure held by a failed result before the read.
        kotlin.ResultKt.throwOnFailure(result);
        viewModel.submit(new Object[]{new SettingsItem(SettingsItem.VIBRATION, viewModel.vibrationUseCase.settingsRepository.getVibrationMode())});
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call runs a fresh instance built by b, starting from Unit.
        return ((ObserveVibration) b((Continuation) completion, scope)).f(Unit.INSTANCE);
    }
}
