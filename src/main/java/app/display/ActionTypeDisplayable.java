/*
 * Immutable display model for one action type: an id, a displayable name, an icon resource and a
 * selected flag. It supplies value equality over all four fields, a way to get a selected copy,
 * and a labelled string form.
 */
package app.display;

import androidx.emoji2.text.p_2;

import app.zaldevik.volumee.utils.string.DisplayableString;

import hashing.HashCombiner;

public final class ActionTypeDisplayable {
    public final int actionId;
    public final DisplayableString actionTypeName;
    public final int actionTypeIconRes;
    public final boolean selected;

    /**
     * No null check is made on actionTypeName, yet equals and hashCode both call methods on it, so
     * callers must pass a non-null name.
     */
    public ActionTypeDisplayable(int actionId, DisplayableString actionTypeName, int actionTypeIconRes, boolean selected) {
        this.actionId = actionId;
        this.actionTypeName = actionTypeName;
        this.actionTypeIconRes = actionTypeIconRes;
        this.selected = selected;
    }

    /**
     * Returns a new instance and leaves the argument unchanged; the copy is selected even if the
     * argument already was.
     */
    public static ActionTypeDisplayable select(ActionTypeDisplayable actionTypeDisplayable) {
        return new ActionTypeDisplayable(actionTypeDisplayable.actionId, actionTypeDisplayable.actionTypeName, actionTypeDisplayable.actionTypeIconRes, true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionTypeDisplayable)) {
            return false;
        }
        ActionTypeDisplayable actionTypeDisplayable = (ActionTypeDisplayable) obj;
        // All four fields must match; two items that differ only in their selected flag are not
        // equal.
        return this.actionId == actionTypeDisplayable.actionId && this.actionTypeName.equals(actionTypeDisplayable.actionTypeName) && this.actionTypeIconRes == actionTypeDisplayable.actionTypeIconRes && this.selected == actionTypeDisplayable.selected;
    }

    @Override
    public final int hashCode() {
        // Folds the id, name and icon into one hash by multiplying by 31 and then combining, and
        // adds the selected flag's hash last, so equal objects always hash alike.
        return Boolean.hashCode(this.selected) + HashCombiner.combine(this.actionTypeIconRes, (this.actionTypeName.hashCode() + (Integer.hashCode(this.actionId) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // The id is labelled "id" and the flag "isSelected" in the output, not by their field
        // names.
        StringBuilder sb = new StringBuilder("ActionTypeDisplayable(id=");
        sb.append(this.actionId);
        sb.append(", actionTypeName=");
        sb.append(this.actionTypeName);
        sb.append(", actionTypeIconRes=");
        sb.append(this.actionTypeIconRes);
        sb.append(", isSelected=");
        return p_2.t(sb, this.selected, ")");
    }
}
