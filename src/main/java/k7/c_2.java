/*
 * Serializable WildcardType with exactly one upper bound and at most one lower bound, both counts
 * checked by d_2.c. A lower bound forces the upper bound to be Object. The string forms are
 * therefore "?", "? extends T" and "? super T".
 */
package k7;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class c_2 implements WildcardType, Serializable {
    public final Type b;
    public final Type e;

    public c_2(Type[] upperBounds, Type[] lowerBounds) {
        // Example: ([Object], [String]) stores String as the lower bound and Object as the upper.
        // ([Number], []) stores Number as the upper bound and null as the lower.
        d_2.c(lowerBounds.length <= 1);
        d_2.c(upperBounds.length == 1);

        if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            d_2.d(lowerBounds[0]);
            d_2.c(upperBounds[0] == Object.class);
            this.e = d_2.b(lowerBounds[0]);
            this.b = Object.class;
        } else {
            Objects.requireNonNull(upperBounds[0]);
            d_2.d(upperBounds[0]);
            this.e = null;
            this.b = d_2.b(upperBounds[0]);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WildcardType && d_2.f(this, (WildcardType) other);
    }

    @Override
    public Type[] getLowerBounds() {
        if (e != null) {
            return new Type[]{ e };
        }
        // With no lower bound, the shared d_2.a array is returned rather than a new one.
        return d_2.a;
    }

    @Override
    public Type[] getUpperBounds() {
        return new Type[]{ b };
    }

    @Override
    public int hashCode() {
        // A missing lower bound contributes 1 instead of 31 plus its hash.
        return (e != null ? 31 + e.hashCode() : 1)
                ^ (31 + b.hashCode());
    }

    @Override
    public String toString() {
        if (e != null) {
            return "? super " + d_2.k(e);
        } else if (b == Object.class) {
            return "?";
        } else {
            return "? extends " + d_2.k(b);
        }
    }
}
