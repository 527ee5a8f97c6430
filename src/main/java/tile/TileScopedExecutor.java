package tile;

import androidx.lifecycle.Z_2;

import b8.y_2;

import java.util.concurrent.Executor;

/**
 * Every execute call launches a fresh ShowPermissionSuspend in the view model scope, so repeated
 * calls show the snackbar repeatedly, then runs the platform's result delivery.
 */
public final class TileScopedExecutor implements Executor {
    public final StartStopTileViewModel viewModel;

    public TileScopedExecutor(StartStopTileViewModel startStopTileViewModel) {
        this.viewModel = startStopTileViewModel;
    }

    // Launches a coroutine in the view model's scope, then runs the given runnable (it hands the
    // result to TileResultConsumer)
    @Override
    public final void execute(Runnable runnable) {
        StartStopTileViewModel startStopTileViewModel = this.viewModel;
        y_2.w(Z_2.i(startStopTileViewModel), null, null, new ShowPermissionSuspend(startStopTileViewModel, null), 3);
        runnable.run();
    }
}
