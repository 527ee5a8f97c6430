/*
 * Follows the builder protocol Hilt uses: activity(...) records the activity and returns the same
 * builder. build() then creates a ViewModelCImpl over the singleton and retained components given
 * at construction.
 */
package di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds an activity's component (ViewModelCImpl) over its retained component (Hilt's generated
 * ActivityCBuilder).
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;
    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonComponent, ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each call makes a new component, and every component this builder makes shares the same
        // two parent components.
        return new ViewModelCImpl(singletonComponent, activityRetainedComponent);
    }
}
