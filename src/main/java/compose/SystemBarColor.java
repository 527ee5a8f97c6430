/*
 * Immutable pair of a packed color and a dark-icons flag. DrawBehindColorLambda reads it from its
 * provider on each draw.
 */
package compose;

import graphics.ColorValue;

public final class SystemBarColor {
    public final long color;
    public final boolean darkIcons;

    public SystemBarColor(long color, boolean darkIcons) {
        this.color = color;
        this.darkIcons = darkIcons;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SystemBarColor)) {
            return false;
        } else {
            SystemBarColor other = (SystemBarColor)o;
            // Colors are compared through ColorValue.isSame rather than with ==.
            if (!ColorValue.isSame(this.color, other.color)) {
                return false;
            } else {
                return this.darkIcons == other.darkIcons;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hashBase = ColorValue.hashBase;
        int colorHash = Long.hashCode(this.color);
        int darkIconsHash = Boolean.hashCode(this.darkIcons);
        // Computed as 31 times the color's hash plus the flag's hash. Since Boolean.hashCode gives
        // 1231 for true and 1237 for false, flipping darkIcons alone changes the result by 6.
        return darkIconsHash + colorHash * 31;
    }

    @Override
    public final String toString() {
        // ColorValue.describe formats the packed color for the text.
        String colorText = ColorValue.describe(this.color);
        boolean darkIconsValue = this.darkIcons;
        return "SystemBarColor(color=" + colorText + ", darkIcons=" + darkIconsValue + ")";
    }
}
