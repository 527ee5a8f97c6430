package mainusecases;

/** Settings of the dashboard. Its work runs in its own scope, cancelled when the view model is cleared. */
public final class SettingsUseCase extends MainUseCase {
}
