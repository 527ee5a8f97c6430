package producers;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The `by viewModels()` owner producers: kind 15 gives the fragment itself, kind 16 the store owner
 * the wrapped producer gives.
 */
public final class IndexedProducer implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedProducer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 15:
                return this.target;
            case 16:
                return (ViewModelStoreOwner) ((Function0) this.target).invoke();
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
