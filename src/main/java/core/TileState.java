package core;

import android.service.quicksettings.Tile;

/** The quick-settings tile states StartStopTileService shows, with the Tile constant for each. */
public enum TileState {
    UNAVAILABLE(Tile.STATE_UNAVAILABLE),
    INACTIVE(Tile.STATE_INACTIVE),
    ACTIVE(Tile.STATE_ACTIVE);

    public final int state;

    TileState(int state) {
        this.state = state;
    }
}
