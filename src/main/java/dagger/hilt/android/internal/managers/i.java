package dagger.hilt.android.internal.managers;

/**
 * Hilt's ServiceComponentBuilderEntryPoint under the name the code uses; a marker until the
 * application component builds the service component (the key service's job).
 */
public interface i {
}
