/*
 * A value holder that pairs a set of package names with a long time value, with equality, hashing
 * and text built from both fields.
 */
package support;

import java.util.Set;

import R7.Equality;

public final class InstalledMusicPlayers {
    public final Set packageNames;
    public final long updatedTime;

    public InstalledMusicPlayers(Set set, long j) {
        this.packageNames = set;
        this.updatedTime = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstalledMusicPlayers)) {
            return false;
        }
        InstalledMusicPlayers installedMusicPlayers = (InstalledMusicPlayers) obj;
        Set set = installedMusicPlayers.packageNames;
        // Sets compare by content, so two instances are equal only when they hold the same package
        // names and the same time.
        return !Equality.areEqual(this.packageNames, set) ? false : updatedTime == installedMusicPlayers.updatedTime;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * a + b; a null packageNames throws here.
        int hashCode = (packageNames.hashCode() * 31);
        return Long.hashCode(updatedTime) + hashCode;
    }

    @Override
    public final String toString() {
        return "InstalledMusicPlayers(packageNames=" + packageNames + ", updatedTime=" + updatedTime + ")";
    }
}
