/*
 * Hilt sets the saved-state holder through savedStateHandleHolder(...), which returns the same
 * builder for chaining. It then calls build(), which creates an ActivityRetainedCImpl over the
 * singleton component from the constructor.
 */
package di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds an activity's retained component over the application's component (Hilt's generated
 * ActivityRetainedCBuilder).
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonCImpl singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Makes a new retained component on each call, all of them over the same singleton
        // component.
        return new ActivityRetainedCImpl(singletonComponent);
    }
}
