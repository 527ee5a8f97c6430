/*
 * Holds the four parts of the edit-long-click-action screen as one immutable value. ScreenAction's
 * reducer builds a new instance for each incoming part and copies the other three unchanged. Value
 * equality over all four parts means an update that leaves every part equal is recognised as no
 * change.
 */
package model;

/**
 * The edit-long-click-action screen: pro banner, action types, hint and the long-press
 * explanation. A null part has not been set yet and leaves its views as they are.
 */
public final class EditLongClickActionState {
    public final PremiumSectionState premiumSection;
    public final ActionTypesState actionTypes;
    public final ActionHintState hint;
    public final DelayHintState delayHint;

    public EditLongClickActionState(PremiumSectionState premiumSection, ActionTypesState actionTypes, ActionHintState hint,
            DelayHintState delayHint) {
        this.premiumSection = premiumSection;
        this.actionTypes = actionTypes;
        this.hint = hint;
        this.delayHint = delayHint;
    }

    @Override
    public final boolean equals(Object obj) {
        // An instance of another type, or null, is never equal. Two states are equal when each of
        // the four parts matches, with a null matching only a null.
        if (!(obj instanceof EditLongClickActionState)) {
            return false;
        }
        EditLongClickActionState other = (EditLongClickActionState) obj;
        return java.util.Objects.equals(premiumSection, other.premiumSection) && java.util.Objects.equals(actionTypes, other.actionTypes)
                && java.util.Objects.equals(hint, other.hint) && java.util.Objects.equals(delayHint, other.delayHint);
    }

    @Override
    public final int hashCode() {
        // Objects.hash tolerates the null parts of a state that is not fully set yet.
        return java.util.Objects.hash(premiumSection, actionTypes, hint, delayHint);
    }

    @Override
    public final String toString() {
        return "EditLongClickActionState(premiumSection=" + premiumSection + ", actionTypes=" + actionTypes + ", hint="
                + hint + ", delayHint=" + delayHint + ')';
    }
}
