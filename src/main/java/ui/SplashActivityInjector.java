package ui;

/**
 * Hilt's injector of SplashActivity: the activity component (di.ViewModelCImpl) is one.
 */
public interface SplashActivityInjector {
}
