package base;

/**
 * Base of the use cases a screen or service owns for its lifetime: onDestroy() is called when the
 * owner goes away and releases the use case through dispose().
 */
public abstract class ProviderBase {
    public final int arity;

    public ProviderBase(int arity) {
        this.arity = arity;
    }

    public void dispose() {
    }

    public void onDestroy() {
        dispose();
    }
}
