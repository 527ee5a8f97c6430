/*
 * Value holder for a single click id, passed by ActionSequenceBuilder.buildActions into
 * FlowOperator. Equality and hashing depend only on the id, so two instances with the same id are
 * interchangeable as keys.
 */
package app.mediacontrols;

import androidx.emoji2.text.p_2;

public final class ClickIdParams {
    public final int id;

    public ClickIdParams(int i) {
        this.id = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickIdParams)) {
            return false;
        }
        return this.id == ((ClickIdParams) obj).id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return p_2.s(new StringBuilder("Params(id="), this.id, ")");
    }
}
