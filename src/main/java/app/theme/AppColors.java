/*
 * An immutable holder of five packed colours used for text and button styling. Equality compares
 * the colours field by field with `Color.equalsLong`, the hash combines them with multiplier 31,
 * and `toString` prints each colour through `Color.colorToString`.
 */
package app.theme;

import graphics.Color;

import app.compose.state.HashUtils;

public final class AppColors {
    public final long textColorPrimary;
    public final long textColorSecondary;
    public final long textColorSuccess;
    public final long buttonTextColor;
    public final long disabledButtonTextColor;

    public AppColors(long textColorPrimary,
                     long textColorSecondary,
                     long textColorSuccess,
                     long buttonTextColor,
                     long disabledButtonTextColor) {

        this.textColorPrimary = textColorPrimary;
        this.textColorSecondary = textColorSecondary;
        this.textColorSuccess = textColorSuccess;
        this.buttonTextColor = buttonTextColor;
        this.disabledButtonTextColor = disabledButtonTextColor;
    }



    /**
     * Checks the fields in declaration order and returns false at the first mismatch; the last
     * field decides the result.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AppColors)) {
            return false;
        } else {
            AppColors other = (AppColors)obj;
            if (!Color.equalsLong(this.textColorPrimary, other.textColorPrimary)) {
                return false;
            } else if (!Color.equalsLong(this.textColorSecondary, other.textColorSecondary)) {
                return false;
            } else if (!Color.equalsLong(this.textColorSuccess, other.textColorSuccess)) {
                return false;
            } else if (!Color.equalsLong(this.buttonTextColor, other.buttonTextColor)) {
                return false;
            } else {
                return Color.equalsLong(disabledButtonTextColor, other.disabledButtonTextColor);
            }
        }
    }

    public int hashCode() {
        // The hash starts as 31 × hash(textColorPrimary) and passes the running value with 31 to
        // `HashUtils.combine` for each of the middle three colours; the last colour's hash is then
        // added without a further multiply.
        int hash = Long.hashCode(this.textColorPrimary) * 31;
        hash = HashUtils.combine(this.textColorSecondary, hash, 31);
        hash = HashUtils.combine(this.textColorSuccess, hash, 31);
        hash = HashUtils.combine(this.buttonTextColor, hash, 31);
        return Long.hashCode(this.disabledButtonTextColor) + hash;
    }

    public String toString() {
        // The builder holds every field but the last; `appendString` receives the last colour's
        // text and the closing parenthesis.
        return HashUtils.appendString(
            new StringBuilder("AppColors(textColorPrimary=" +
                Color.colorToString(this.textColorPrimary) +
                ", textColorSecondary=" +
                Color.colorToString(this.textColorSecondary) +
                ", textColorSuccess=" +
                Color.colorToString(this.textColorSuccess) +
                ", buttonTextColor=" +
                Color.colorToString(this.buttonTextColor) +
                ", disabledButtonTextColor="),
                Color.colorToString(this.disabledButtonTextColor),
            ")"
            );
    }
}
