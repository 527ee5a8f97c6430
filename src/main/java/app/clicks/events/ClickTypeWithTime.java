/*
 * Immutable pairing of a ClickType with the time it was detected, compared and hashed over both
 * fields.
 */
package app.clicks.events;

import trigger.ClickType;
import checks.Equality;

public final class ClickTypeWithTime {
    public final ClickType clickType;
    public final long detectionTime;

    public ClickTypeWithTime(ClickType clickType, long detectionTime) {
        this.clickType = clickType;
        this.detectionTime = detectionTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickTypeWithTime)) {
            return false;
        }
        ClickTypeWithTime clickTypeWithTime = (ClickTypeWithTime) obj;
        // Both fields must match, so the same click type at a different detectionTime is a
        // different value.
        if (!Equality.areEqual(this.clickType, clickTypeWithTime.clickType) || this.detectionTime != clickTypeWithTime.detectionTime) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the click type's hash plus Long.hashCode of the time; a click type
        // hash of 2 and a time of 5 give 62 + 5 = 67.
        return Long.hashCode(this.detectionTime) + (this.clickType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ClickTypeWithTime(clickType=" + this.clickType + ", detectionTime=" + this.detectionTime + ')';
    }
}
