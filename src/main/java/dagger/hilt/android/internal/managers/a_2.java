package dagger.hilt.android.internal.managers;

/** Hilt's ActivityComponentBuilderEntryPoint under the name the code uses. */
public interface a_2 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
