package di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds a fragment's component (FragmentCImpl) over its activity's component (Hilt's generated
 * FragmentCBuilder; Hilt's FragmentComponentManager asks the activity component for it).
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonCImpl singletonComponent;
    public final ViewModelCImpl viewModelComponent;
    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonComponent, ViewModelCImpl viewModelComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentCImpl(singletonComponent, viewModelComponent);
    }
}
