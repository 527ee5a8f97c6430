package ui;

/**
 * Hilt's activity component (di.ViewModelCImpl) as the activities see it: the component that
 * ActivityCBuilder builds, SplashActivity's injector and its view-model entry point.
 */
public interface UiComponent extends dagger.hilt.android.components.ActivityComponent, SplashActivityInjector, viewmodel.ViewModelEntryPoint, support.MainNavActivityInjector {
}
