/*
 * Turns a FlowSource into a flow for the use-case layer.
 */
package app.media;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Wraps a FlowSource; the result runs upstream on ioDispatcher.
 */
public final class IoTaskRequest extends usecases.UseCase {
    public final CoroutineDispatcher ioDispatcher;
    /**
     * Stored as Object and cast back to FlowSource in execute; the only constructor takes a
     * FlowSource, so the cast holds.
     */
    public final Object source;

    public IoTaskRequest(common.FlowSource task, CoroutineDispatcher ioDispatcher) {
        super(1);
        runtime.Checks.checkParameter(ioDispatcher, "ioDispatcher");
        this.ioDispatcher = ioDispatcher;
        this.source = task;
    }

    @Override
    public final Object execute() {
        // flowOn moves only the work upstream of it; whoever collects the returned flow still does
        // so in their own context.
        return FlowKt.flowOn(((common.FlowSource) this.source).observe(), this.ioDispatcher);
    }
}
