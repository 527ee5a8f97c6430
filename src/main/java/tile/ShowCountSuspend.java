/*
 * Coroutine body that posts a snackbar showing an integer result; TileResultConsumer launches it
 * with the value it receives. q builds a fresh instance through b with the given continuation and
 * runs f on it. f formats the count into a resource string and sends it to the view model as a
 * ShowSnackbar event.
 */
package tile;

import C6.u0_2;

import kotlin.Unit;

import app.zaldevik.volumee.utils.string.DisplayableString;

import kotlinx.coroutines.CoroutineScope;

import text.LiteralString;
import text.ResDisplayableString;

import app.ui.ShowSnackbar;
import app.ui.UiEvent;

public final class ShowCountSuspend extends I7.i implements Q7.e_2 {
    public final Integer count;
    public final StartStopTileViewModel viewModel;

    public ShowCountSuspend(StartStopTileViewModel startStopTileViewModel, Integer num, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = startStopTileViewModel;
        this.count = num;
    }

    @Override
    public final kotlin.coroutines.Continuation b(kotlin.coroutines.Continuation completion, Object obj) {
        return new ShowCountSuspend(this.viewModel, this.count, completion);
    }

    @Override
    public final Object f(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        u0_2.R(obj);
        Object creator = ResDisplayableString.CREATOR;
        // String.valueOf picks the Object overload for an Integer, so a count of 1 becomes "1" and
        // a null count becomes "null" instead of throwing.
        String countText = String.valueOf(this.count);
        DisplayableString[] formatArgs = {new LiteralString(countText)};
        ResDisplayableString message = new ResDisplayableString(2131886509, formatArgs);
        UiEvent[] uiEventArr = {new ShowSnackbar(message, null, 6)};
        this.viewModel.applyPartialStates(uiEventArr);
        return Unit.INSTANCE;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ShowCountSuspend task = (ShowCountSuspend) b((kotlin.coroutines.Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        task.f(unit);
        return unit;
    }
}
