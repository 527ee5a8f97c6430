package models;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A screen's `by viewModels()` lazy: the view model of viewModelClass from the store, factory and
 * creation extras the producers give, made on first use (androidx.lifecycle.ViewModelLazy).
 */
public final class ViewModelHolder implements Lazy<ViewModel> {
    private final ViewModelLazy<ViewModel> delegate;

    public ViewModelHolder(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer,
            Function0 extrasProducer) {
        this.delegate = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public ViewModel getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
