/*
 * Pairs the support-all switch with a list of package names, with equality over both fields, a
 * combined hash and a readable form.
 */
package velnonix;

import checks.Equality;

import java.util.List;

public final class SupportAllParams {

    public final boolean supportAll;
    public final List<String> list;

    public SupportAllParams(List<String> list, boolean supportAll) {
        // Requiring a non-null list lets hashCode call list.hashCode without a guard.
        Equality.requireParameterNotNull(list, "list");
        this.supportAll = supportAll;
        this.list = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SupportAllParams) {
                final SupportAllParams params = (SupportAllParams) other;
                if (this.supportAll == params.supportAll && Equality.areEqual(this.list, params.list)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Here the boolean carries the factor 31 rather than the list; Boolean.hashCode gives 1231
        // for true and 1237 for false.
        return this.list.hashCode() + Boolean.hashCode(this.supportAll) * 31;
    }

    @Override
    public final String toString() {
        return "OutputParams(supportAll=" + this.supportAll + ", list=" + this.list + ")";
    }
}
