package data;

/**
 * A part of a screen's view model that is released when the view model is cleared.
 */
public interface Clearable {
    void clear();
}
