/*
 * Value describing one processed notification action: its position, the Notification.Action, the
 * Category assigned to it, and a processed and an original icon bitmap. Equality and hashing cover
 * all five fields.
 */
package app.media2;

import android.app.Notification;
import android.graphics.Bitmap;

import org.tensorflow.lite.support.label.Category;

import checks.Equality;

public final class NotificationActionProcessingResult {
    public final Notification.Action action;
    public final Category category;
    public final int index;
    public final Bitmap originalIcon;
    public final Bitmap processedIcon;

    public NotificationActionProcessingResult(int index, Notification.Action action, Category category, Bitmap processedIcon, Bitmap originalIcon) {
        // Only action and category are checked for null here; either bitmap may be passed as null.
        Equality.checkNotNullParameter(action, "action");
        Equality.checkNotNullParameter(category, "category");
        this.index = index;
        this.action = action;
        this.category = category;
        this.processedIcon = processedIcon;
        this.originalIcon = originalIcon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationActionProcessingResult)) {
            return false;
        }
        NotificationActionProcessingResult notificationActionProcessingResult = (NotificationActionProcessingResult) obj;
        // Every field must match, with index compared directly and the other four through
        // Equality.areEqual.
        return this.index == notificationActionProcessingResult.index && Equality.areEqual(this.action, notificationActionProcessingResult.action) && Equality.areEqual(this.category, notificationActionProcessingResult.category) && Equality.areEqual(this.processedIcon, notificationActionProcessingResult.processedIcon) && Equality.areEqual(this.originalIcon, notificationActionProcessingResult.originalIcon);
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in order index, action, category, processedIcon, originalIcon,
        // multiplying by 31 between steps: ((((index*31 + action)*31 + category)*31 +
        // processed)*31 + original), computed in int with wraparound.
        int actionHash = (this.action.hashCode() + (Integer.hashCode(this.index) * 31)) * 31;
        int categoryHash = (this.category.hashCode() + actionHash) * 31;
        int processedIconHash = (this.processedIcon.hashCode() + categoryHash) * 31;
        return this.originalIcon.hashCode() + processedIconHash;
    }

    @Override
    public final String toString() {
        return "NotificationActionProcessingResult(index=" + this.index + ", action=" + this.action + ", category=" + this.category + ", processedIcon=" + this.processedIcon + ", originalIcon=" + this.originalIcon + ")";
    }
}
