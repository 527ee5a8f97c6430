/*
 * A replaceable part of the edit screen's state. ScreenAction's reducer puts it in place of the
 * pro banner in EditLongClickActionState.
 */
package model;

import text.ResDisplayableString;

/**
 * The pro banner of the edit-long-click-action screen: its text and whether it shows.
 */
public final class PremiumSectionState implements PartialState {
    public final ResDisplayableString text;
    public final boolean visible;

    public PremiumSectionState(ResDisplayableString text, boolean visible) {
        this.text = text;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PremiumSectionState)) {
            return false;
        }
        PremiumSectionState other = (PremiumSectionState) obj;
        // Equal when both the visibility and the text match. The text is compared with its own
        // equals.
        return this.visible == other.visible && this.text.equals(other.text);
    }

    @Override
    public final int hashCode() {
        // The hash combines the same two fields: visible's hash plus 31 times the text's hash.
        return Boolean.hashCode(this.visible) + this.text.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "PremiumSectionState(text=" + this.text + ", visible=" + this.visible + ')';
    }
}
