package mainusecases;

/** Update check of the dashboard. Its work runs in its own scope, cancelled when the view model is cleared. */
public final class UpdateUseCase extends MainUseCase {
}
