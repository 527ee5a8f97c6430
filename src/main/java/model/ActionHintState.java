/*
 * A replaceable part of the edit screen's state. ScreenAction's reducer puts it in place of the
 * hint in EditLongClickActionState.
 */
package model;

import text.ResDisplayableString;

/**
 * The hint under the action type (null text hides it).
 */
public final class ActionHintState implements PartialState {
    public final ResDisplayableString text;

    public ActionHintState(ResDisplayableString text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        // Objects.equals lets two null texts match, so two hidden hints compare equal.
        return this == obj || (obj instanceof ActionHintState && java.util.Objects.equals(this.text, ((ActionHintState) obj).text));
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hashCode(this.text);
    }

    @Override
    public final String toString() {
        return "ActionHintState(text=" + this.text + ')';
    }
}
