package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.sync.ViewModelCBuilder;

import factories.ViewModelFactoryMap;

/**
 * An activity's view-model factory (Hilt's HiltViewModelFactory): view models the activity
 * component provides come from its providers, every other one from the activity's default
 * factory. components carries the singleton and retained components the providers belong to.
 */
public final class ActivityViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelFactoryMap factoryMap;
    public final ViewModelProvider.Factory delegate;
    public final ViewModelCBuilder components;

    public ActivityViewModelFactory(ViewModelFactoryMap factoryMap, ViewModelProvider.Factory delegate, ViewModelCBuilder components) {
        this.factoryMap = factoryMap;
        this.delegate = delegate;
        this.components = components;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        w7.c_2 provider = factoryMap.providers.get(modelClass.getName());
        if (provider != null) {
            return (T) provider.get();
        }
        return delegate.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        w7.c_2 provider = factoryMap.providers.get(modelClass.getName());
        if (provider != null) {
            return modelClass.cast(provider.get());
        }
        return delegate.create(modelClass);
    }
}
