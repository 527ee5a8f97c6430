/*
 * Event carrying the player a user clicked. Events are compared and hashed by that player, so
 * equal players give equal events.
 */
package gartedex;

import common.Equality;

import app.player.status.SupportedPlayerDisplayable;

public final class SupportedPlayerClicked {
    public final SupportedPlayerDisplayable supportedPlayer;

    public SupportedPlayerClicked(SupportedPlayerDisplayable supportedPlayer) {
        this.supportedPlayer = supportedPlayer;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SupportedPlayerClicked) && Equality.areEqual(this.supportedPlayer, ((SupportedPlayerClicked) obj).supportedPlayer);
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on the player directly, so an event built with a null player throws here
        // even though equals handles null.
        return this.supportedPlayer.hashCode();
    }

    public final String toString() {
        return "SupportedPlayerClicked(supportedPlayer=" + this.supportedPlayer + ")";
    }
}
