/*
 * Activity-retained component that keeps the singleton component, hands out a new activity
 * component builder per request paired with itself, and exposes the retained lifecycle read from
 * the t7.g_2 object that componentProvider returns.
 */
package di;

public final class ActivityRetainedCImpl implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.e_2, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityRetainedComponent
{
    public final ActivityRetainedCImpl self;
    public final SingletonCImpl singletonComponent;
    public final w7.c_2 componentProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonComponent)
    {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // componentProvider is built once per component from a ComponentBuilderProvider, whose
        // get() makes a new t7.g_2 on each call.
        this.componentProvider = w7.a_2.a(new ComponentBuilderProvider());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder()
    {
        return new ActivityCBuilder(singletonComponent, this);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle()
    {
        // Hilt clears the retained lifecycle as its own RetainedLifecycleImpl.
        return ((t7.g_2) componentProvider.get()).lifecycle;
    }
}
