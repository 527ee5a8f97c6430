/*
 * Wraps the ordered player rows as one partial state. Equality and hash delegate to the list, so
 * states with equal rows in the same order are equal.
 */
package playersstate;

import java.util.List;
import java.util.Objects;

import app.player.status.SupportedPlayerDisplayable;

/**
 * The player rows, in display order.
 */
public final class PlayersListState implements PartialState {
    public final List<SupportedPlayerDisplayable> players;

    public PlayersListState(List<SupportedPlayerDisplayable> players) {
        this.players = players;
    }

    @Override
    public boolean equals(Object other) {
        // A null list equals only another null list; otherwise List.equals compares element by
        // element, in order.
        return this == other || (other instanceof PlayersListState && Objects.equals(players, ((PlayersListState) other).players));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(players);
    }

    @Override
    public String toString() {
        return "PlayersListState(players=" + players + ')';
    }
}
