/*
 * Builds shared coroutine plumbing: an application-wide scope tied to a fresh job with no parent
 * that runs on the main dispatcher, and a dispatcher backed by one dedicated thread, so work sent
 * to it runs one task at a time in submission order.
 */
package coroutine;

import checks.Equality;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorsKt;

import kotlinx.coroutines.JobKt;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import di.ModuleMarker;

public abstract class CoroutineUtils implements ModuleMarker {

    public static CoroutineScope createAppScope() {
        // This is a plain Job, not a supervisor, so a child coroutine that fails cancels the job
        // and every other coroutine in the scope.
        CompletableJob job = JobKt.Job(null);
        return CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
    }

    public static ExecutorCoroutineDispatcher createSingleThreadDispatcher() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Equality.requireExpressionNotNull(executor, "newSingleThreadExecutor(...)");
        // Closing the returned dispatcher shuts down this executor and its thread.
        return ExecutorsKt.from(executor);
    }
}
