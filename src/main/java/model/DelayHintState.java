/*
 * A replaceable part of the edit screen's state. ScreenAction's reducer puts it in place of the
 * long-press explanation in EditLongClickActionState.
 */
package model;

import text.ResDisplayableString;

/**
 * The explanation of the long-press duration.
 */
public final class DelayHintState implements PartialState {
    public final ResDisplayableString text;

    public DelayHintState(ResDisplayableString text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two states with a null text are equal, and Objects.hashCode gives 0 for such a text,
        // which keeps hash and equals consistent.
        return this == obj || (obj instanceof DelayHintState && java.util.Objects.equals(this.text, ((DelayHintState) obj).text));
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hashCode(this.text);
    }

    @Override
    public final String toString() {
        return "DelayHintState(text=" + this.text + ')';
    }
}
