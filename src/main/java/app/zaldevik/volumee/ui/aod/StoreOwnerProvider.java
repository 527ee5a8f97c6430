/*
 * Wraps another Function0 and casts its result to ViewModelStoreOwner, so a provider that returns
 * anything else fails with ClassCastException on invoke.
 */
package app.zaldevik.volumee.ui.aod;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public StoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    final public Object invoke() {
        return (ViewModelStoreOwner)provider.invoke();
    }
}
