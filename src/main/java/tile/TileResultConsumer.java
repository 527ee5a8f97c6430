/*
 * Receives the integer result of the tile-add request and launches ShowCountSuspend with it in the
 * view model's scope. accept returns without waiting, and a null result is passed on as null.
 */
package tile;

import androidx.lifecycle.Z_2;

import b8.y_2;

import java.util.function.Consumer;

public final class TileResultConsumer implements Consumer {
    public final StartStopTileViewModel viewModel;

    public TileResultConsumer(StartStopTileViewModel startStopTileViewModel) {
        this.viewModel = startStopTileViewModel;
    }

    @Override
    public final void accept(Object obj) {
        Integer num = (Integer) obj;
        StartStopTileViewModel startStopTileViewModel = this.viewModel;
        y_2.w(Z_2.i(startStopTileViewModel), null, null, new ShowCountSuspend(startStopTileViewModel, num, null), 3);
    }
}
