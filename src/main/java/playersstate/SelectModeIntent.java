package playersstate;

import clicks.PlayerListState;

/**
 * The ALL / SELECTED segment was chosen.
 */
public final class SelectModeIntent implements VelnoNixIntent {
    public final PlayerListState mode;

    public SelectModeIntent(PlayerListState mode) {
        this.mode = mode;
    }
}
