package observing;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The `by viewModels()` producers over the lazily found owner: kind 2 gives its ViewModelStore,
 * kind 3 its default creation extras (empty when it has none).
 */
public final class LazyValueProducer implements Function0 {
    public final Lazy ownerLazy;
    public final int kind;

    public LazyValueProducer(Lazy ownerLazy, int kind) {
        this.ownerLazy = ownerLazy;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        switch (this.kind) {
            case 2:
                return owner.getViewModelStore();
            case 3:
                return owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
