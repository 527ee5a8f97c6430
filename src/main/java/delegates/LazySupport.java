package delegates;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy under the name the code calls: lazy = LazyKt.lazy (synchronized).
 */
public final class LazySupport {
    private LazySupport() {
    }

    /** initializer is a Kotlin Function0 (the merged lambda classes are declared untyped). */
    @SuppressWarnings("unchecked")
    public static Lazy<Object> lazy(Object initializer) {
        return LazyKt.lazy((Function0<Object>) initializer);
    }
}
