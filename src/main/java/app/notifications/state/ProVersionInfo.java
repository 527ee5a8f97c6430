/*
 * View state holding a text resource and a visibility flag, with equality and hashing over both.
 */
package app.notifications.state;

import androidx.emoji2.text.p_2;
import text.ResDisplayableString;

public final class ProVersionInfo extends ViewState {
    public final ResDisplayableString text;
    public final boolean visible;

    public ProVersionInfo(ResDisplayableString resDisplayableString, boolean visible) {
        this.text = resDisplayableString;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProVersionInfo)) {
                return false;
            }
            ProVersionInfo proVersionInfo = (ProVersionInfo) obj;
            // text is compared with its own equals, so it must be non-null here and in hashCode.
            if (this.text.equals(proVersionInfo.text)) {
                if (this.visible == proVersionInfo.visible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a text hash of 10 and visible true, the result is 10*31 + 1231 = 1541.
        return Boolean.hashCode(this.visible) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProVersionInfo(text=");
        sb.append(this.text);
        sb.append(", visible=");
        return p_2.t(sb, this.visible, ")");
    }
}
