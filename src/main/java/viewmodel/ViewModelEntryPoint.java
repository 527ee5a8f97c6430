package viewmodel;

/**
 * Hilt's entry point to the activity component for its view-model factory (SplashActivity);
 * di.ViewModelCImpl is one.
 */
public interface ViewModelEntryPoint {
}
