package dagger.hilt.android.internal.managers;

/**
 * Hilt's ServiceComponentBuilderEntryPoint under the name the code uses: the application
 * component builds the services' component (di.ServiceCBuilder, a di.RepositoryFactory).
 */
public interface i extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
