/*
 * Wraps the player list untyped; equality and hashing delegate to the list, so equal elements in
 * the same order match.
 */
package state;

/** Dashboard section: the active players list. */
public class PlayersState {
    public final java.util.List players;

    public PlayersState(java.util.List players) {
        // Keeps the caller's list reference; no copy is made here.
        this.players = players;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        PlayersState other = (PlayersState) obj;
        return java.util.Objects.equals(players, other.players);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(players);
    }

    @Override
    public String toString() {
        return "PlayersState(" + "players=" + players + ")";
    }
}
