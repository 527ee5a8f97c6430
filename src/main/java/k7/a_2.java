/*
 * Serializable GenericArrayType whose component type is passed through d_2.b once at construction.
 * Equality against any GenericArrayType is delegated to d_2.f, and the string form is d_2.k of the
 * component with "[]" appended.
 */
package k7;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class a_2 implements GenericArrayType, Serializable {
    public final Type b;

    public a_2(Type componentType) {
        this.b = d_2.b(componentType);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GenericArrayType && d_2.f(this, (GenericArrayType) o);
    }

    @Override
    public Type getGenericComponentType() {
        return b;
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

    @Override
    public String toString() {
        return d_2.k(b) + "[]";
    }
}
