package usecase;

/** A use case a view model holds: close() releases its work when the view model is cleared. */
public interface Closeable<T> {
    void close();
}
