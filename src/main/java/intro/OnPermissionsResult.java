/*
 * Immutable IntroEvent carrying the request code of a completed permissions request; equality and
 * hash depend on that code alone.
 */
package intro;

import androidx.emoji2.text.StringBuilderOutline;

public final class OnPermissionsResult implements IntroEvent {
    public final int requestCode;

    public OnPermissionsResult(int requestCode) {
        this.requestCode = requestCode;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnPermissionsResult)) {
            return false;
        } else {
            return this.requestCode == ((OnPermissionsResult) other).requestCode;
        }
    }

    public final int hashCode() {
        // The hash is the code itself, so code 7 hashes to 7 and equal codes always give equal
        // hashes.
        return Integer.hashCode(this.requestCode);
    }

    @Override
    public final String toString() {
        return StringBuilderOutline.appendIntAndBuild(new StringBuilder("OnPermissionsResult(requestCode="), this.requestCode, ")");
    }
}
