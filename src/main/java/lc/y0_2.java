package lc;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** viewModelScope under the name the view models call. */
public final class y0_2 {
    private y0_2() {
    }

    public static CoroutineScope x(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
