package tile;

import C6.u0_2;

import C7.t_2;

import app.zaldevik.volumee.utils.string.DisplayableString;

import b8.v_2;

import displaystring.PlainString;
import text.ResDisplayableString;

import app.ui.ShowSnackbar;
import app.ui.UiEvent;

/**
 * Shows a snackbar whose text is a string resource formatted with the count.
 */
public final class ShowCountSuspend extends I7.i implements Q7.e_2 {
    public final Integer count;
    public final StartStopTileViewModel viewModel;

    public ShowCountSuspend(StartStopTileViewModel startStopTileViewModel, Integer num, G7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = startStopTileViewModel;
        this.count = num;
    }

    @Override
    public final G7.d_2 b(G7.d_2 completion, Object obj) {
        // The copy keeps count, so every instance built from this one formats the same number.
        return new ShowCountSuspend(this.viewModel, this.count, completion);
    }

    @Override
    public final Object f(Object obj) {
        H7.a_2 coroutineSingletons = H7.a_2.COROUTINE_SUSPENDED;
        u0_2.R(obj);
        Object creator = ResDisplayableString.CREATOR;
        // String.valueOf takes the Object overload here, so a null count becomes the text "null"
        // rather than throwing; 3 becomes "3".
        String countText = String.valueOf(this.count);
        DisplayableString[] formatArgs = {new PlainString(countText)};
        ResDisplayableString message = new ResDisplayableString(2131886509, formatArgs);
        UiEvent[] uiEventArr = {new ShowSnackbar(message, null, 6)};
        this.viewModel.applyPartialStates(uiEventArr);
        return t_2.a;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        v_2 coroutineScope = (v_2) obj;
        ShowCountSuspend task = (ShowCountSuspend) b((G7.d_2) obj2, coroutineScope);
        t_2 unit = t_2.a;
        task.f(unit);
        return unit;
    }
}
