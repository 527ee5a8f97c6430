package dagger.hilt.android.internal.managers;

/**
 * Hilt's FragmentComponentBuilderEntryPoint under the name the code uses; a marker carried by the
 * activity component (di.ViewModelCImpl).
 */
public interface h {
}
