package usecase;

/**
 * A use case of the click-actions screen, reset when its view model is cleared.
 */
public interface Resettable {
    void reset();
}
