package b1;

import coroutines.CoroutineLauncher;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * launch(scope, context, start, block) with Kotlin's default mask (bit 1: no context, bit 2:
 * default start); the int start 0 is the default start.
 */
public final class b_2 {
    private b_2() {
    }

    public static Job h(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, null, block, mask);
    }
}
