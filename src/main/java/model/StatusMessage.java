/*
 * The licence status line as one PlanOption entry in the plan list. Two messages are equal when
 * both their texts and their color resources are equal.
 */
package model;

import java.util.Objects;

import text.ResDisplayableString;

/**
 * The licence status line: its text and the color resource it is shown in.
 */
public final class StatusMessage implements PlanOption {
    public final ResDisplayableString text;
    /**
     * Boxed, but the constructor takes an int and the field is final, so it is never null;
     * Objects.equals compares it by value.
     */
    public final Integer colorRes;

    public StatusMessage(ResDisplayableString text, int colorRes) {
        this.text = text;
        this.colorRes = colorRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusMessage)) {
            return false;
        }
        StatusMessage message = (StatusMessage) other;
        // A null text matches only another null text.
        return Objects.equals(text, message.text) && Objects.equals(colorRes, message.colorRes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, colorRes);
    }

    @Override
    public String toString() {
        return "StatusMessage(text=" + text + ", colorRes=" + colorRes + ')';
    }
}
