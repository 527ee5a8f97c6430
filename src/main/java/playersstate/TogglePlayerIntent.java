package playersstate;

import app.player.status.SupportedPlayerDisplayable;

/**
 * A player row was ticked or unticked.
 */
public final class TogglePlayerIntent implements VelnoNixIntent {
    public final SupportedPlayerDisplayable player;

    public TogglePlayerIntent(SupportedPlayerDisplayable player) {
        this.player = player;
    }
}
