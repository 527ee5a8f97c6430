package support;

/**
 * Hilt's injector for MainNavActivity: the activity component (di.ViewModelCImpl) implements it,
 * and initBilling reaches the singleton component through it.
 */
public interface MainNavActivityInjector {
}
