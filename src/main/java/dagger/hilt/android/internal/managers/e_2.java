package dagger.hilt.android.internal.managers;

/**
 * Hilt's ActivityRetainedLifecycleEntryPoint under the name the code uses. It stays:
 * hilt-android 2.61's ActivityRetainedComponentManager is package-private, so code outside this
 * package can't name its nested entry points.
 */
public interface e_2 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
}
