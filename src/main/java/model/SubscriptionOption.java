package model;

import java.util.Objects;

import text.ResDisplayableString;

/**
 * The subscription card: its trial line and price line (null hides a line), whether it is
 * checked, and whether it is disabled (the lifetime product is owned).
 */
public final class SubscriptionOption implements PlanOption {
    public final ResDisplayableString trialText;
    public final ResDisplayableString priceText;
    public final boolean checked;
    public final boolean disabled;

    public SubscriptionOption(ResDisplayableString trialText, ResDisplayableString priceText, boolean checked, boolean disabled) {
        this.trialText = trialText;
        this.priceText = priceText;
        this.checked = checked;
        this.disabled = disabled;
    }

    /**
     * A copy with checked and disabled replaced; a set bit of keepMask keeps that property of
     * option instead (1 trial text, 2 price text, 4 checked, 8 disabled), as Kotlin's copy with
     * default arguments does.
     */
    public static SubscriptionOption copy(SubscriptionOption option, boolean checked, boolean disabled, int keepMask) {
        return new SubscriptionOption(
                option.trialText,
                option.priceText,
                (keepMask & 4) != 0 ? option.checked : checked,
                (keepMask & 8) != 0 ? option.disabled : disabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionOption)) {
            return false;
        }
        SubscriptionOption option = (SubscriptionOption) other;
        return checked == option.checked && disabled == option.disabled
                && Objects.equals(trialText, option.trialText) && Objects.equals(priceText, option.priceText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(trialText, priceText, checked, disabled);
    }

    @Override
    public String toString() {
        return "SubscriptionOption(trialText=" + trialText + ", priceText=" + priceText + ", checked=" + checked + ", disabled=" + disabled + ')';
    }
}
