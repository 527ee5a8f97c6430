/*
 * Runs as a one-step coroutine body. invoke builds a fresh copy bound to the given completion
 * through b, then runs its f at once with Unit, so the view-model call happens within that same
 * call and nothing suspends.
 */
package mainactions;

import app.zaldevik.volumee.ui.main.MainViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Dashboard view-model step, launched in its scope: Opens the pro version (the footer card was tapped). */
public final class DismissHandler extends I7.i implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public DismissHandler(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation b(Continuation completion, Object value) {
        return new DismissHandler(viewModel, completion);
    }

    @Override
    public Object f(Object result) {
        // A failed result is rethrown here, before the view model is touched.
        kotlin.ResultKt.throwOnFailure(result);
        viewModel.openProVersion();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DismissHandler) b((Continuation) completion, scope)).f(Unit.INSTANCE);
    }
}
