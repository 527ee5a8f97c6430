/*
 * Immutable row model for one player in a selectable list. withSelected produces a copy that
 * differs only in isSelected, so selection changes always create a new object and leave the old
 * one unchanged. equals and hashCode cover all four fields in the same order.
 */
package app.player.status;

import intrinsics.Equality;

import hashing.HashCombiner;

/**
 * A player as shown to the user, with its package name, player name and selection flags.
 */
public final class SupportedPlayerDisplayable {
    public final String packageName;

    public final String playerName;

    public final boolean isSelected;

    public final boolean isInteractive;

    public SupportedPlayerDisplayable(String packageName, String playerName, boolean isSelected, boolean isInteractive) {
        this.packageName = packageName;
        this.playerName = playerName;
        this.isSelected = isSelected;
        this.isInteractive = isInteractive;
    }

    // Copy of the given player with only the selection changed.
    public static SupportedPlayerDisplayable withSelected(SupportedPlayerDisplayable supportedPlayerDisplayable, boolean isSelected) {
        // Package name, player name and interactivity are read from the source and reused as-is.
        String packageName = supportedPlayerDisplayable.packageName;
        String playerName = supportedPlayerDisplayable.playerName;
        boolean isInteractive = supportedPlayerDisplayable.isInteractive;
        supportedPlayerDisplayable.getClass();
        // The strings are shared with the source object rather than duplicated.
        return new SupportedPlayerDisplayable(packageName, playerName, isSelected, isInteractive);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportedPlayerDisplayable)) {
            return false;
        }
        SupportedPlayerDisplayable supportedPlayerDisplayable = (SupportedPlayerDisplayable) obj;
        // packageName goes through Equality.areEqual here, but hashCode below dereferences it
        // directly.
        return Equality.areEqual(this.packageName, supportedPlayerDisplayable.packageName) && Equality.areEqual(this.playerName, supportedPlayerDisplayable.playerName) && this.isSelected == supportedPlayerDisplayable.isSelected && this.isInteractive == supportedPlayerDisplayable.isInteractive;
    }

    @Override
    public final int hashCode() {
        // Calls packageName.hashCode() without a check, so a null packageName throws here.
        int hash = this.packageName.hashCode() * 31;
        String playerName = this.playerName;
        // The order is packageName, then playerName (0 if null), then isSelected combined in, and
        // finally isInteractive added on.
        return Boolean.hashCode(this.isInteractive) + HashCombiner.combine((hash + (playerName == null ? 0 : playerName.hashCode())) * 31, 31, this.isSelected);
    }

    @Override
    public final String toString() {
        return "SupportedPlayerDisplayable(packageName=" + this.packageName + ", playerName=" + this.playerName
                + ", isSelected=" + this.isSelected + ", isInteractive=" + this.isInteractive + ")";
    }
}
