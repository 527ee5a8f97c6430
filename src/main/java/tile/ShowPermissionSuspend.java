/*
 * Coroutine body launched by TileScopedExecutor each time it runs a task. q builds a fresh
 * instance via b and runs f. f posts a ShowSnackbar with a fixed resource string, then calls
 * requestTileListeningState on applicationUtils, which must be an AndroidSystemHelper or the cast
 * throws.
 */
package tile;

import C6.u0_2;

import kotlin.Unit;

import app.power.AndroidSystemHelper;

import kotlinx.coroutines.CoroutineScope;

import text.ResDisplayableString;

import app.ui.ShowSnackbar;
import app.ui.UiEvent;

public final class ShowPermissionSuspend extends I7.i implements Q7.e_2 {
    public final StartStopTileViewModel viewModel;

    public ShowPermissionSuspend(StartStopTileViewModel startStopTileViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = startStopTileViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation b(kotlin.coroutines.Continuation completion, Object obj) {
        // b ignores its second argument; each copy keeps the same view model and takes the new
        // completion.
        return new ShowPermissionSuspend(this.viewModel, completion);
    }

    @Override
    public final Object f(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        u0_2.R(obj);
        // The snackbar event is sent before the listening-state request, so it is already posted
        // if that request throws.
        UiEvent[] uiEventArr = {new ShowSnackbar(new ResDisplayableString(2131886510), null, 6)};
        StartStopTileViewModel startStopTileViewModel = this.viewModel;
        startStopTileViewModel.applyPartialStates(uiEventArr);
        ((AndroidSystemHelper) startStopTileViewModel.applicationUtils).requestTileListeningState();
        return Unit.INSTANCE;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ShowPermissionSuspend task = (ShowPermissionSuspend) b((kotlin.coroutines.Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        task.f(unit);
        return unit;
    }
}
