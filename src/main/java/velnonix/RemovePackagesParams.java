/*
 * Describes which stored players to remove: either all of them or only the listed package names.
 * The removal branch of the update task checks removeAll first and falls back to the list only
 * when it is false.
 */
package velnonix;

import checks.Equality;

import java.util.List;

public final class RemovePackagesParams {

    public final List<String> packageNames;
    public final boolean removeAll;

    /**
     * The flag bits pick defaults. Bit 1 drops the given list to null. Bit 2 set makes removeAll
     * false, and bit 2 clear makes it true. With flags 2 the list is kept and only those names are
     * deleted. With flags 3 the list is null and removeAll is false, which the task treats as
     * nothing to delete.
     */
    public RemovePackagesParams(int flags, List<String> list) {
        list = (flags & 1) != 0 ? null : list;
        boolean len = (flags & 2) == 0;
        this.packageNames = list;
        this.removeAll = len;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemovePackagesParams)) {
            return false;
        } else {
            final RemovePackagesParams params = (RemovePackagesParams) other;
            if (!Equality.areEqual(this.packageNames, params.packageNames)) {
                return false;
            } else if (this.removeAll != params.removeAll) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        final List packageNames = this.packageNames;
        int hashCode;
        // A null list hashes as 0, so an instance built with bit 1 can still be hashed.
        if (packageNames == null) {
            hashCode = 0;
        } else {
            hashCode = packageNames.hashCode();
        }
        return Boolean.hashCode(this.removeAll) + hashCode * 31;
    }

    @Override
    public final String toString() {
        return "Params(packageNames=" + this.packageNames + ", removeAll=" + this.removeAll + ")";
    }
}
