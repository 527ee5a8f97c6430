package model;

import java.util.Objects;

import text.ResDisplayableString;

/**
 * The buy / manage button: its label, whether it is highlighted (a plan that can be bought is
 * selected) and whether it can be tapped (a plan is selected, or a subscription is owned and can be
 * managed).
 */
public final class BuyButton implements PlanOption {
    public final ResDisplayableString text;
    public final boolean highlighted;
    public final boolean enabled;

    public BuyButton(ResDisplayableString text, boolean highlighted, boolean enabled) {
        this.text = text;
        this.highlighted = highlighted;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BuyButton)) {
            return false;
        }
        BuyButton button = (BuyButton) other;
        return highlighted == button.highlighted && enabled == button.enabled && Objects.equals(text, button.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, highlighted, enabled);
    }

    @Override
    public String toString() {
        return "BuyButton(text=" + text + ", highlighted=" + highlighted + ", enabled=" + enabled + ')';
    }
}
