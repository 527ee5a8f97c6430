/*
 * Immutable IntroEvent carrying a request code. It is shaped like OnPermissionsResult but is a
 * separate final type, so an instance never equals an OnPermissionsResult.
 */
package intro;

import androidx.emoji2.text.StringBuilderOutline;

public final class OnRequestResult implements IntroEvent {
    public final int requestCode;

    public OnRequestResult(int requestCode) {
        this.requestCode = requestCode;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnRequestResult)) {
            return false;
        } else {
            return this.requestCode == ((OnRequestResult) other).requestCode;
        }
    }

    /**
     * The hash equals the request code, which matches equals because equals compares nothing else.
     */
    public final int hashCode() {
        return Integer.hashCode(this.requestCode);
    }

    @Override
    public final String toString() {
        return StringBuilderOutline.appendIntAndBuild(new StringBuilder("OnRequestResult(requestCode="), this.requestCode, ")");
    }
}
