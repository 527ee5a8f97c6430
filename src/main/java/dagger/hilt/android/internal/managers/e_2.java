package dagger.hilt.android.internal.managers;

/** Hilt's ActivityRetainedLifecycleEntryPoint under the name the code uses. */
public interface e_2 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
}
