package app.measurement;

import java.util.concurrent.Executor;

import executors.ExecutorRegistry;

/**
 * The mode is fixed at construction. It decides whether tasks run inline or go to the registry's
 * shared executor.
 */
public final class DirectExecutor implements Executor {
  public final int mode;

  public DirectExecutor(int mode) {
    this.mode = mode;
  }

  @Override
  public final void execute(Runnable command) {
    // Mode 0 runs the task on the calling thread; any other mode hands it to the shared executor.
    switch (mode) {
      case 0:
        command.run();
        return;
      default:
        // The registry is looked up on every call, so whatever delegate is current then gets used.
        ExecutorRegistry.getInstance().delegate.executor.execute(command);
        return;
    }
  }
}
