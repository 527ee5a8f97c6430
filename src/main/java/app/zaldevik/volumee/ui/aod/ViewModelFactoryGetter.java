/*
 * Chooses the ViewModelProvider.Factory for a lazily created view model: the owner's default
 * factory when it has one, otherwise the fragment's own.
 */
package app.zaldevik.volumee.ui.aod;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactoryGetter(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    final public Object invoke() {
        // The owner comes from the Lazy shared with the store and extras getters, so all three
        // read the same object.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        if (factoryOwner != null) {
            defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        // The fragment fallback covers both an owner without HasDefaultViewModelProviderFactory
        // and one that returns null; with the owner being this fragment, both paths give the
        // fragment's factory.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
