/*
 * Immutable value pairing a PlaybackStatusCode with four permission and icon flags. equals
 * compares the status by reference and the flags by value. hashCode folds the status hash and then
 * each flag in declaration order, so it agrees with equals as long as equal status values are the
 * same object.
 */
package app.player.status;

import androidx.emoji2.text.p_2;

import hashing.HashCombiner;

/**
 * The {@code AppStatus} class holds a status together with the accessibility service and
 * notification access states and whether their icons are greyed out.
 */
public final class AppStatus {

    public final PlaybackStatusCode status;

    public final boolean accessibilityServiceEnabled;

    public final boolean notificationsAccessEnabled;

    public final boolean accessibilityIconGreyedOut;

    public final boolean notificationsIconGreyedOut;

    public AppStatus(PlaybackStatusCode status, boolean accessibilityServiceEnabled, boolean notificationsAccessEnabled, boolean accessibilityIconGreyedOut, boolean notificationsIconGreyedOut) {
        this.status = status;
        this.accessibilityServiceEnabled = accessibilityServiceEnabled;
        this.notificationsAccessEnabled = notificationsAccessEnabled;
        this.accessibilityIconGreyedOut = accessibilityIconGreyedOut;
        this.notificationsIconGreyedOut = notificationsIconGreyedOut;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppStatus) {
                AppStatus other = (AppStatus) obj;
                // status uses ==, so two AppStatus objects are equal only when they hold the
                // identical status instance.
                if (this.status == other.status && this.accessibilityServiceEnabled == other.accessibilityServiceEnabled && this.notificationsAccessEnabled == other.notificationsAccessEnabled && this.accessibilityIconGreyedOut == other.accessibilityIconGreyedOut && this.notificationsIconGreyedOut == other.notificationsIconGreyedOut) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls status.hashCode() without a null check, so a null status throws here even though
        // equals accepts it. The three inner combines each fold one flag after a multiply by 31,
        // in field order.
        int combined = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.status.hashCode() * 31, 31, this.accessibilityServiceEnabled), 31, this.notificationsAccessEnabled), 31, this.accessibilityIconGreyedOut);
        // The last flag is added without a further multiply, ending the chain.
        return Boolean.hashCode(this.notificationsIconGreyedOut) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppStatus(status=");
        sb.append(this.status);
        sb.append(", accessibilityServiceEnabled=");
        sb.append(this.accessibilityServiceEnabled);
        sb.append(", notificationsAccessEnabled=");
        sb.append(this.notificationsAccessEnabled);
        sb.append(", accessibilityIconGreyedOut=");
        sb.append(this.accessibilityIconGreyedOut);
        sb.append(", notificationsIconGreyedOut=");
        return p_2.t(sb, this.notificationsIconGreyedOut, ")");
    }
}
