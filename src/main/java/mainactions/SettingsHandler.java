/*
 * A one-step coroutine body. invoke makes a fresh instance through b, bound to the completion, and
 * calls its f with Unit; f checks the result for failure, asks the view model to open the
 * battery-optimisation request, and returns Unit.
 */
package mainactions;

import app.zaldevik.volumee.ui.main.MainViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Dashboard view-model step, launched in its scope: Asks to ignore battery optimisations. */
public final class SettingsHandler extends I7.i implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public SettingsHandler(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation b(Continuation completion, Object value) {
        return new SettingsHandler(viewModel, completion);
    }

    @Override
    public Object f(Object result) {
        // Rethrows a failed result so the view model is not called after a failure.
        kotlin.ResultKt.throwOnFailure(result);
        viewModel.openBatteryOptimizationRequest();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SettingsHandler) b((Continuation) completion, scope)).f(Unit.INSTANCE);
    }
}
