package usecases;

import kotlinx.coroutines.flow.Flow;

/**
 * Base of the use cases that produce their result on demand: execute() (also get()) builds it,
 * observe() hands out a flow use case's flow, dispose() (also close(), release()) releases what
 * the use case holds.
 */
public abstract class UseCase implements providers.Provider {
    /** 1 for a use case that takes no parameters. */
    public final int arity;
    public boolean disposed;

    public UseCase(int arity) {
        this.arity = arity;
    }

    public abstract Object execute();

    /** The flow a flow use case's execute() builds. */
    public final Flow observe() {
        return (Flow) execute();
    }

    public void dispose() {
        this.disposed = true;
    }

    public final void close() {
        dispose();
    }

    @Override
    public final Object get() {
        return execute();
    }

    @Override
    public final void release() {
        dispose();
    }
}
