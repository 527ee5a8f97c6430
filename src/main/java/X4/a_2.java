package X4;

import kotlin.coroutines.CoroutineContext;

/**
 * Statics the code calls under this merged name: B = CoroutineContext.plus.
 */
public final class a_2 {
    private a_2() {
    }

    public static CoroutineContext B(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
