/*
 * Coroutine body that reads the activity mode and long-click duration once from the general
 * settings use case's repository. It submits both to the settings view model in one call, activity
 * mode first.
 */
package settingsactions;

import app.zaldevik.volumee.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import settingsmodel.SettingsItem;

/** Reads the stored activity mode and long-click duration into the settings screen state. */
public final class ObserveGeneral extends I7.i implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public ObserveGeneral(SettingsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation b(Continuation completion, Object value) {
        return new ObserveGeneral(viewModel, completion);
    }

    @Override
    public Object f(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Both values go into one array, so the two items reach submit together rather than in two
        // separate calls.
        viewModel.submit(new Object[]{new SettingsItem(SettingsItem.ACTIVITY_MODE, viewModel.generalSettingsUseCase.settingsRepository.getActivityMode()), new SettingsItem(SettingsItem.LONG_CLICK, viewModel.generalSettingsUseCase.settingsRepository.getLongClickDuration())});
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call runs a fresh instance built by b, started with Unit.
        return ((ObserveGeneral) b((Continuation) completion, scope)).f(Unit.INSTANCE);
    }
}
