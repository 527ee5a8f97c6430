package core;

/** Something a view model releases when it is cleared (its event channel). */
public interface Disposable {
    void dispose();
}
