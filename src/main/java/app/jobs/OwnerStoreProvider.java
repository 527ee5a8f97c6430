/*
 * Supplies on demand either the ViewModelStore or the default CreationExtras of a
 * ViewModelStoreOwner held behind a Lazy, with the kind number given at construction choosing
 * which one. The owner is resolved through getValue on each invoke call, not at construction, so
 * the Lazy is evaluated only when a value is first requested. The Lambda superclass gets arity 0
 * to match Function0, whose invoke takes no arguments.
 */
package app.jobs;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;
import app.viewmodel.EmptyCreationExtras;

/**
 * Even kinds up to 16 return the lazily resolved owner's view model store,
 * all other kinds its default creation extras.
 */
public final class OwnerStoreProvider extends Lambda implements Function0 {

    /**
     * Only selects the branch in invoke, through its parity and whether it lies in 0 to 16.
     */
    public final int kind;
    /**
     * Declared as Object, but it always holds the Lazy passed to the constructor, and invoke casts
     * it back.
     */
    public final Object owner;

    /**
     * Nothing is resolved here, and the Lazy stays unevaluated until the first invoke.
     */
    public OwnerStoreProvider(Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Lazy lazy = (Lazy) this.owner;
        // Every branch calls lazy.getValue(). A Kotlin Lazy caches its first result, so repeated
        // calls see the same owner. For example, kind 4 returns the store and kind 5 the extras.
        switch (kind) {
            case 0:
                // Even kinds cast the resolved value to ViewModelStoreOwner and return its store.
                // A value of another type fails with ClassCastException.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore;
            case 1:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                // The owner need not implement HasDefaultViewModelProviderFactory. When it
                // doesn't, or its extras are null, EmptyCreationExtras.INSTANCE is returned, so
                // odd kinds never yield null.
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras defaultViewModelCreationExtras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras == null ? EmptyCreationExtras.INSTANCE : defaultViewModelCreationExtras;
            case 2:
                ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore2;
            case 3:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factory2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                CreationExtras defaultViewModelCreationExtras2 = factory2 != null ? factory2.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras2 == null ? EmptyCreationExtras.INSTANCE : defaultViewModelCreationExtras2;
            case 4:
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore3;
            case 5:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factory3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                CreationExtras defaultViewModelCreationExtras3 = factory3 != null ? factory3.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras3 == null ? EmptyCreationExtras.INSTANCE : defaultViewModelCreationExtras3;
            case 6:
                ViewModelStore viewModelStore4 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore4;
            case 7:
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factory4 = owner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner4 : null;
                CreationExtras defaultViewModelCreationExtras4 = factory4 != null ? factory4.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras4 == null ? EmptyCreationExtras.INSTANCE : defaultViewModelCreationExtras4;
            case 8:
                ViewModelStore viewModelStore5 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore5;
            case 9:
                ViewModelStoreOwner owner5 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factory5 = owner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner5 : null;
                CreationExtras defaultViewModelCreationExtras5 = factory5 != null ? factory5.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras5 == null ? EmptyCreationExtras.INSTANCE : defaultViewModelCreationExtras5;
            case 10:
                ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore6;
            case 11:
                ViewModelStoreOwner owner6 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factory6 = owner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner6 : null;
                CreationExtras defaultViewModelCreationExtras6 = factory6 != null ? factory6.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras6 == null ? EmptyCreationExtras.INSTANCE : defaultViewModelCreationExtras6;
            case 12:
                ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore7;
            case 13:
                ViewModelStoreOwner owner7 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factory7 = owner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner7 : null;
                CreationExtras defaultViewModelCreationExtras7 = factory7 != null ? factory7.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras7 == null ? EmptyCreationExtras.INSTANCE : defaultViewModelCreationExtras7;
            case 14:
                ViewModelStore viewModelStore8 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore8;
            case 15:
                ViewModelStoreOwner owner8 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factory8 = owner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner8 : null;
                CreationExtras defaultViewModelCreationExtras8 = factory8 != null ? factory8.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras8 == null ? EmptyCreationExtras.INSTANCE : defaultViewModelCreationExtras8;
            // 16 is the highest kind that yields a store.
            case 16:
                ViewModelStore viewModelStore9 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore9;
            // Odd kinds above 16, even kinds above 16 and any negative kind all land here. For
            // example, kind 17 or -2 returns creation extras rather than failing.
            default:
                ViewModelStoreOwner owner9 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factory9 = owner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner9 : null;
                CreationExtras defaultViewModelCreationExtras9 = factory9 != null ? factory9.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras9 == null ? EmptyCreationExtras.INSTANCE : defaultViewModelCreationExtras9;
        }
    }
}
