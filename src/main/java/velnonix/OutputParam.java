/*
 * Result of the players mapping: the sorted displayable entries together with the mode that
 * produced them. Equality over both fields lets the distinct operator in the flow provider drop
 * repeated identical outputs.
 */
package velnonix;

import app.player.status.SupportedPlayerDisplayable;

import checks.Equality;

import clicks.PlayerListState;

import java.util.List;

public final class OutputParam {

    public final List<SupportedPlayerDisplayable> velnoNixDisplayableList;
    public final PlayerListState velnoNixMode;

    public OutputParam(List<SupportedPlayerDisplayable> list, PlayerListState playerListState) {
        // Only the mode is checked for null; a null list passes construction but makes hashCode
        // throw.
        Equality.requireParameterNotNull(playerListState, "velnoNixMode");
        this.velnoNixDisplayableList = list;
        this.velnoNixMode = playerListState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OutputParam)) {
            return false;
        } else {
            OutputParam param = (OutputParam) other;
            if (!Equality.areEqual(this.velnoNixDisplayableList, param.velnoNixDisplayableList)) {
                return false;
            } else if (this.velnoNixMode != param.velnoNixMode) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The list hash carries the factor 31 and the mode hash is added unweighted, so both
        // fields affect the result.
        return this.velnoNixMode.hashCode() + this.velnoNixDisplayableList.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "OutputParam(velnoNixDisplayableList=" + this.velnoNixDisplayableList + ", velnoNixMode=" + this.velnoNixMode + ")";
    }
}
