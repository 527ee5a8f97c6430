package mainusecases;

/** Rating prompt of the dashboard. Its work runs in its own scope, cancelled when the view model is cleared. */
public final class RatingUseCase extends MainUseCase {
}
