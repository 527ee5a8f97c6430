package dagger.hilt.android.internal.managers;

/** Hilt's ActivityRetainedComponentBuilderEntryPoint under the name the code uses. */
public interface c_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
