/*
 * Supplies the CreationExtras for a lazily created view model, taken from the shared store owner
 * when it offers defaults.
 */
package app.zaldevik.volumee.ui.aod;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public CreationExtrasGetter(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    final public Object invoke() {
        // Reading ownerLazy resolves the owner on first use; later calls reuse the same instance
        // shared with the store and factory getters.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        }
        CreationExtras defaultViewModelCreationExtras = factoryOwner == null ? null : factoryOwner.getDefaultViewModelCreationExtras();
        // Falls back to CreationExtras.Empty both when the owner lacks
        // HasDefaultViewModelProviderFactory and when it returns null.
        if (defaultViewModelCreationExtras == null) {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }
}
