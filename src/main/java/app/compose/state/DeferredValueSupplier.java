package app.compose.state;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * R8-merged lazy initializers, picked by kind. Kind 20 is the edit-click-action screen's view-model
 * owner: the store owner the wrapped producer gives.
 */
public final class DeferredValueSupplier implements Function0 {
    public final int kind;
    public final Function0 producer;

    public DeferredValueSupplier(int kind, Function0 producer) {
        this.kind = kind;
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 20:
                return (ViewModelStoreOwner) this.producer.invoke();
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
