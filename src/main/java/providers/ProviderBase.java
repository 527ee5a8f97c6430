package providers;

import data.Clearable;

import kotlin.Unit;

import provider.ProviderModule;

/**
 * Base of the app's use-case providers. provide builds the value or UI event the use case offers;
 * get and createEvent both hand it out. Providers that only hold a store offer nothing (Unit). The
 * int is the one the subclasses pass (0 for those holders, 1 for providers with a result). The
 * view models release it under any of the names they use (release, clear).
 */
public abstract class ProviderBase implements Provider, ProviderModule<Object>, Clearable {
    public final int type;

    public ProviderBase(int type) {
        this.type = type;
    }

    public Object provide() {
        return Unit.INSTANCE;
    }

    @Override
    public final Object get() {
        return provide();
    }

    public final Object createEvent() {
        return provide();
    }

    /** Nothing keeps running in a provider; subclasses that start work end it here. */
    @Override
    public void release() {
    }

    @Override
    public final void clear() {
        release();
    }
}
