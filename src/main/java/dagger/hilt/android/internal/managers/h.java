package dagger.hilt.android.internal.managers;

/**
 * Hilt's FragmentComponentBuilderEntryPoint under the name the code uses, carried by the activity
 * component (di.ViewModelCImpl): Hilt fragments get their component from it.
 */
public interface h extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
