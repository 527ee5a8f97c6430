package coroutine;

import checks.Equality;

import contexts.CoroutineContexts;

import coroutines.AppDispatchers;
import coroutines.ExecutorDispatcher;
import coroutines.ParentJob;
import coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import coroutines.internal.MainDispatcherHolder;

import scheduling.CoroutineContextHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import di.ModuleMarker;

public abstract class CoroutineUtils implements ModuleMarker {

    /**
     * Builds the scope from a new job plus the main dispatcher, so its coroutines run on the main
     * dispatcher.
     */
    public static CoroutineScope createAppScope() {
        ParentJob job = CoroutineLauncher.newJob();
        CoroutineContextHolder defaultDispatcher = AppDispatchers.defaultDispatcher;
        return CoroutineLauncher.scope(CoroutineContexts.plus(job, MainDispatcherHolder.dispatcher));
    }

    /**
     * Every call creates its own single-thread executor. Tasks sent through one dispatcher run one
     * at a time, in submission order.
     */
    public static ExecutorDispatcher createSingleThreadDispatcher() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Equality.requireExpressionNotNull(executor, "newSingleThreadExecutor(...)");
        return new ExecutorDispatcher(executor);
    }
}
