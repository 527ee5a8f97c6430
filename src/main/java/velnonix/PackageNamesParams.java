/*
 * Wraps the package names of players to store, with value equality, a hash taken from the list and
 * a readable form. The insert branch of the update task reads it.
 */
package velnonix;

import checks.Equality;

import java.util.List;

public final class PackageNamesParams {

    public final List<String> packageNames;

    public PackageNamesParams(List<String> list) {
        this.packageNames = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PackageNamesParams)) {
            return false;
        } else {
            PackageNamesParams params = (PackageNamesParams) other;
            if (!Equality.areEqual(this.packageNames, params.packageNames)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null list is accepted by the constructor but makes this throw.
        return this.packageNames.hashCode();
    }

    @Override
    public final String toString() {
        return "Params(packageNames=" + this.packageNames + ")";
    }
}
