package factory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The `by viewModels()` factory producer: the lazily found owner's default factory, else the
 * fragment's (kind tells which screen made it and changes nothing).
 */
public final class ViewModelFactoryProducer implements Function0 {
    public final Fragment fragment;
    public final int kind;
    public final Lazy ownerLazy;

    public ViewModelFactoryProducer(Fragment fragment, int kind, Lazy ownerLazy) {
        this.fragment = fragment;
        this.kind = kind;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        Object owner = this.ownerLazy.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
