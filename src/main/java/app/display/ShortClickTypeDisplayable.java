/*
 * Immutable display model that holds only an icon resource id, with value equality and hashing on
 * that int.
 */
package app.display;

import androidx.emoji2.text.p_2;

public final class ShortClickTypeDisplayable {
    public final int iconRes;

    public ShortClickTypeDisplayable(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortClickTypeDisplayable)) {
            return false;
        }
        // Equality depends only on the icon id, so two instances with the same resource are
        // interchangeable.
        return this.iconRes == ((ShortClickTypeDisplayable) obj).iconRes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.iconRes);
    }

    @Override
    public final String toString() {
        // Gives text like ShortClickTypeDisplayable(iconRes=7).
        return p_2.s(new StringBuilder("ShortClickTypeDisplayable(iconRes="), this.iconRes, ")");
    }
}
