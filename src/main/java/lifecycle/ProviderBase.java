package lifecycle;

/**
 * Base of the key service's long-lived use cases: dispose() releases what a use case started,
 * deactivate() does it once, when the service goes away.
 */
public abstract class ProviderBase {
    public final int arity;
    public boolean deactivated;

    public ProviderBase(int arity) {
        this.arity = arity;
    }

    public void dispose() {
    }

    public final void deactivate() {
        if (!this.deactivated) {
            this.deactivated = true;
            dispose();
        }
    }
}
