package androidx.lifecycle;

/**
 * Lifecycle's Kotlin extension properties under the merged name the code calls (no library class
 * has this name): g = LifecycleOwner.lifecycleScope (its implementation class, as the code holds
 * it), i = ViewModel.viewModelScope.
 */
public final class Z_2 {
    private Z_2() {
    }

    public static LifecycleCoroutineScopeImpl g(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static kotlinx.coroutines.CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
