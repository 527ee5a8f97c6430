/*
 * Immutable value describing one action notification: its title and text, small icon resource,
 * optional large icon bitmap, source package and the action that triggered it. equals compares all
 * six fields. SessionListener builds one per session event, and NotificationUpdater copies one
 * with new text when the track changes.
 */
package app.notification;

import android.graphics.Bitmap;

import hashing.HashCombiner;

import intrinsics.Equality;

import trigger.ActionType;

import app.compose.state.HashUtils;

public final class NotificationConfig {
    public final String title;
    public final String text;
    public final int smallIcon;
    public final Bitmap largeIcon;
    public final String packageName;
    public final ActionType actionType;

    public NotificationConfig(String title, String text, int smallIcon, Bitmap bitmap, String packageName, ActionType actionType) {
        this.title = title;
        this.text = text;
        this.smallIcon = smallIcon;
        this.largeIcon = bitmap;
        this.packageName = packageName;
        this.actionType = actionType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationConfig)) {
            return false;
        }
        NotificationConfig notificationConfig = (NotificationConfig) o;
        if (!Equality.areEqual(this.title, notificationConfig.title)) {
            return false;
        }
        if (!Equality.areEqual(this.text, notificationConfig.text)) {
            return false;
        }
        if (this.smallIcon != notificationConfig.smallIcon) {
            return false;
        }
        if (!Equality.areEqual(this.largeIcon, notificationConfig.largeIcon)) {
            return false;
        }
        if (!Equality.areEqual(this.packageName, notificationConfig.packageName)) {
            return false;
        }
        // actionType is compared by reference with ==.
        return this.actionType == notificationConfig.actionType;
    }

    @Override
    public final int hashCode() {
        // title and actionType are dereferenced without null checks, so hashing needs both
        // non-null. A null text or largeIcon contributes 0.
        int hashCode = this.title.hashCode() * 31;
        String text = this.text;
        int hashCode2 = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        int hashCode3 = HashCombiner.combine(this.smallIcon, hashCode2, 31);
        Bitmap bitmap = this.largeIcon;
        int hashCode4 = HashUtils.combine((hashCode3 + (bitmap != null ? bitmap.hashCode() : 0)) * 31, 31, this.packageName);
        return this.actionType.hashCode() + hashCode4;
    }

    @Override
    public final String toString() {
        return "NotificationConfig(title=" + this.title + ", text=" + this.text + ", smallIcon=" + this.smallIcon + ", largeIcon=" + this.largeIcon + ", packageName=" + this.packageName + ", actionType=" + this.actionType + ")";
    }
}
