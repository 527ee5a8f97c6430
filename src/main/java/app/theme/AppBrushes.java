/*
 * An immutable pair of brushes, one for enabled buttons and one for disabled buttons, whose
 * equality, hash and text form all depend on both fields.
 */
package app.theme;

import androidx.compose.ui.graphics.Brush;

public final class AppBrushes {

    public final Brush buttonBackground;
    public final Brush disabledButtonBackground;

    public AppBrushes(Brush

                              buttonBackground,

                          Brush disabledButtonBackground) {

        this.buttonBackground = buttonBackground;
        this.disabledButtonBackground = disabledButtonBackground;
    }

    /**
     * Returns true at once for the same reference, false for any other type, and otherwise true
     * only when both brushes are equal by `equals`.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppBrushes) {
                AppBrushes other = (AppBrushes)obj;

                if (!buttonBackground.equals(other.buttonBackground) || !disabledButtonBackground.equals(other.disabledButtonBackground)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public final int hashCode() {
        // Combines both fields as 31 × hash(buttonBackground) + hash(disabledButtonBackground), so
        // objects that are equal always share a hash.
        return disabledButtonBackground.hashCode() + buttonBackground.hashCode() * 31;
    }

    public final String toString() {
        // Produces text such as AppBrushes(buttonBackground=…, disabledButtonBackground=…), using
        // each brush's own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("AppBrushes(buttonBackground=");
        builder.append(buttonBackground);
        builder.append(", disabledButtonBackground=");
        builder.append(disabledButtonBackground);
        builder.append(")");
        return builder.toString();
    }
}
