package tile;

import C6.u0_2;

import C7.t_2;

import app.power.AndroidSystemHelper;

import b8.v_2;

import text.ResDisplayableString;

import app.ui.ShowSnackbar;
import app.ui.UiEvent;

/**
 * Coroutine body run in the view model's scope: it posts a snackbar event, then calls
 * requestTileListeningState on the system helper.
 */
public final class ShowPermissionSuspend extends I7.i implements Q7.e_2 {
    public final StartStopTileViewModel viewModel;

    public ShowPermissionSuspend(StartStopTileViewModel startStopTileViewModel, G7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = startStopTileViewModel;
    }

    @Override
    public final G7.d_2 b(G7.d_2 completion, Object obj) {
        return new ShowPermissionSuspend(this.viewModel, completion);
    }

    @Override
    public final Object f(Object obj) {
        H7.a_2 coroutineSingletons = H7.a_2.COROUTINE_SUSPENDED;
        u0_2.R(obj);
        UiEvent[] uiEventArr = {new ShowSnackbar(new ResDisplayableString(2131886510), null, 6)};
        StartStopTileViewModel startStopTileViewModel = this.viewModel;
        // The snackbar event is applied before requestTileListeningState, so it is not lost if
        // that call throws.
        startStopTileViewModel.applyPartialStates(uiEventArr);
        ((AndroidSystemHelper) startStopTileViewModel.applicationUtils).requestTileListeningState();
        return t_2.a;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        v_2 coroutineScope = (v_2) obj;
        // q builds a fresh instance bound to the continuation and runs its body at once.
        ShowPermissionSuspend task = (ShowPermissionSuspend) b((G7.d_2) obj2, coroutineScope);
        t_2 unit = t_2.a;
        task.f(unit);
        return unit;
    }
}
