/*
 * View state holding a text resource and a visibility flag, compared and hashed over both.
 */
package app.notifications.state;

import androidx.emoji2.text.p_2;
import text.ResDisplayableString;

public final class NotificationsDisabledWarning extends ViewState {
    public final ResDisplayableString text;
    public final boolean visible;

    public NotificationsDisabledWarning(ResDisplayableString resDisplayableString, boolean visible) {
        this.text = resDisplayableString;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NotificationsDisabledWarning)) {
                return false;
            }
            NotificationsDisabledWarning notificationsDisabledWarning = (NotificationsDisabledWarning) obj;
            // text must be non-null, because equals and hashCode both call methods on it and the
            // constructor does not check it.
            if (this.text.equals(notificationsDisabledWarning.text)) {
                if (this.visible == notificationsDisabledWarning.visible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a text hash of 10 and visible false, the result is 10*31 + 1237 = 1547, while
        // visible true gives 1541.
        return Boolean.hashCode(this.visible) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationsDisabledWarning(text=");
        sb.append(this.text);
        sb.append(", visible=");
        return p_2.t(sb, this.visible, ")");
    }
}
