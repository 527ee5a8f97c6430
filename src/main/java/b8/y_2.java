package b8;

import coroutines.CoroutineLauncher;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * kotlinx.coroutines builders under the merged name the code calls: w = launch (with its default
 * mask), b = CoroutineScope(context), c = Job(), d = SupervisorJob(), g = cancel(scope), i / j = delay(millis /
 * duration).
 */
public final class y_2 {
    private y_2() {
    }

    public static Job w(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CompletableJob c() {
        return JobKt.Job(null);
    }

    public static CompletableJob d() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static void g(CoroutineScope scope) {
        CoroutineLauncher.cancel(scope);
    }

    /** delay(millis) as a state machine step: COROUTINE_SUSPENDED, or Unit when it did not suspend. */
    public static Object i(long millis, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, continuation);
    }

    /** delay(duration), the duration held as its long value. */
    public static Object j(long duration, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(durations.DurationConverter.inWholeMilliseconds(duration), continuation);
    }
}
