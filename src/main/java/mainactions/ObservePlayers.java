package mainactions;

import app.zaldevik.volumee.ui.main.MainViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Dashboard view-model step, launched in its scope: Publishes the active players list. */
public final class ObservePlayers extends I7.i implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ObservePlayers(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation b(Continuation completion, Object value) {
        return new ObservePlayers(viewModel, completion);
    }

    @Override
    public Object f(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        viewModel.refreshPlayers();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ObservePlayers) b((Continuation) completion, scope)).f(Unit.INSTANCE);
    }
}
