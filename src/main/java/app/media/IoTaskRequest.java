package app.media;

import streams.StreamOps;

/**
 * Kind 0 wraps a FlowUseCase and kind 1 wraps a FlowSource. Both results run upstream on
 * ioDispatcher.
 */
public final class IoTaskRequest extends usecases.UseCase {
    public final int kind;
    public final concurrency.Dispatcher ioDispatcher;
    public final Object source;

    public IoTaskRequest(concurrency.Dispatcher ioDispatcher, usecases.FlowUseCase task) {
        super(1);
        this.kind = 0;
        runtime.Checks.checkParameter(ioDispatcher, "ioDispatcher");
        this.ioDispatcher = ioDispatcher;
        this.source = task;
    }

    public IoTaskRequest(common.FlowSource task, concurrency.Dispatcher ioDispatcher) {
        super(1);
        this.kind = 1;
        runtime.Checks.checkParameter(ioDispatcher, "ioDispatcher");
        this.ioDispatcher = ioDispatcher;
        this.source = task;
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 0:
                ((usecases.FlowUseCase) this.source).dispose();
                break;
            default:
                super.dispose();
                break;
        }
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                streams.Stream stream = (streams.Stream) ((usecases.FlowUseCase) this.source).createFlow();
                // flowOn is applied after the mapping, so both the wrapped flow and the mapper run
                // on ioDispatcher.
                return StreamOps.flowOn(StreamOps.asStream(new usecases.FlowMapper(stream, 3, this)), this.ioDispatcher);
            default:
                return StreamOps.flowOn(((common.FlowSource) this.source).observe(), this.ioDispatcher);
        }
    }
}
