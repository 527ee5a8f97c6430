package Z4;

import kotlin.coroutines.CoroutineContext;

/**
 * Statics the code calls under this merged name: U = CoroutineContext.plus.
 */
public final class g_2 {
    private g_2() {
    }

    public static CoroutineContext U(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
