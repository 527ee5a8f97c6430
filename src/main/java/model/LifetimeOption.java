/*
 * One plan card of the pro-version screen as an immutable value. copy derives a new card when only
 * the checked mark changes and keeps the price line. Equality over both fields lets an unchanged
 * card be detected.
 */
package model;

import java.util.Objects;

import text.ResDisplayableString;

/**
 * The lifetime card: its price line (null hides it) and whether it is checked.
 */
public final class LifetimeOption implements PlanOption {
    public final ResDisplayableString priceText;
    public final boolean checked;

    public LifetimeOption(ResDisplayableString priceText, boolean checked) {
        this.priceText = priceText;
        this.checked = checked;
    }

    /** A copy with checked replaced. */
    public static LifetimeOption copy(LifetimeOption option, boolean checked) {
        // Reuses the same price text, so the copy equals the original exactly when checked is
        // unchanged.
        return new LifetimeOption(option.priceText, checked);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LifetimeOption)) {
            return false;
        }
        LifetimeOption option = (LifetimeOption) other;
        // Null price lines, which are hidden, match each other.
        return checked == option.checked && Objects.equals(priceText, option.priceText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(priceText, checked);
    }

    @Override
    public String toString() {
        return "LifetimeOption(priceText=" + priceText + ", checked=" + checked + ')';
    }
}
