/*
 * ViewModel factory whose kind, not the requested class, decides what create returns: kind 0 gives
 * a LoaderViewModel, kind 1 a NavControllerViewModel, and any other kind a
 * FragmentManagerViewModel built with true.
 */
package loaders;

import navigation.NavControllerViewModel;

import androidx.fragment.app.FragmentManagerViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class LoaderViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public LoaderViewModelFactory(int i) {
        this.kind = i;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                return new LoaderViewModel();
            case 1:
                return new NavControllerViewModel();
            default:
                return new FragmentManagerViewModel(true);
        }
    }
}
