package provider;

/**
 * A module the edit-action view model gets from the DI (a use case or a source of results of type
 * T), released when the view model is cleared.
 */
public interface ProviderModule<T> {
    void release();
}
