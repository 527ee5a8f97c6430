package providers;

/**
 * A source a view model holds: get creates or reads the value it offers, release ends any work it
 * keeps running. View models release every provider they hold when they are cleared.
 */
public interface Provider {
    Object get();

    void release();
}
