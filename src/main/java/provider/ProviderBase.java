package provider;

/**
 * Base of the objects a view model asks for one screen value (a dialog, a settings request) and
 * releases when it is cleared. get() builds the value with create() on every call, so it always
 * reflects the current state. Subclasses that hold resources (flows, scopes) free them in
 * release().
 */
public abstract class ProviderBase implements providers.Provider {
    /** The tag the subclass passes (1 for the value providers); kept as given. */
    public final int kind;

    public ProviderBase(int kind) {
        this.kind = kind;
    }

    public ProviderBase() {
        this(0);
    }

    /** Builds the value; subclasses that provide one override it. */
    public Object create() {
        throw new UnsupportedOperationException(getClass().getName() + " provides no value");
    }

    @Override
    public final Object get() {
        return create();
    }

    /** Frees what the provider holds; nothing by default. */
    @Override
    public void release() {
    }
}
