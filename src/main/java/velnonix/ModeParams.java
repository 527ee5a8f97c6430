/*
 * Holds one player list mode with value semantics, so two instances that hold the same mode are
 * equal and hash alike.
 */
package velnonix;

import clicks.PlayerListState;

public final class ModeParams {

    public final PlayerListState mode;

    public ModeParams(PlayerListState mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ModeParams)) {
            return false;
        } else {
            ModeParams params = (ModeParams) other;
            // PlayerListState has ordinal(), so it is an enum, and comparing references compares
            // values exactly.
            if (this.mode != params.mode) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The constructor does not check mode, so a null mode makes this throw.
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "Params(mode=" + this.mode + ")";
    }
}
