/*
 * Serializable ParameterizedType holding an owner, a raw type and type arguments, each passed
 * through d_2.b when built. The constructor uses d_2.c to require an owner for a raw Class that is
 * nested and non-static. It checks each argument with requireNonNull and d_2.d. Arguments are kept
 * in a clone of the varargs array and returned as a clone.
 */
package k7;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class b_2 implements ParameterizedType, Serializable {
    public final Type b;
    public final Type e;
    public final Type[] f;

    public b_2(Type ownerType, Type rawType, Type... typeArguments) {
        // require an owner type if the raw type needs it
        if (rawType instanceof Class<?>) {
            // A static nested or top-level class needs no owner. For a non-static inner class, a
            // null owner fails the d_2.c check.
            boolean isStaticOrTopLevel = Modifier.isStatic(((Class<?>) rawType).getModifiers())
                    || ((Class<?>) rawType).getEnclosingClass() == null;
            d_2.c(ownerType != null || isStaticOrTopLevel);
        }

        this.b = ownerType == null ? null : d_2.b(ownerType);
        this.e = d_2.b(rawType);
        // The varargs array is cloned so that replacing elements with their d_2.b form below does
        // not change the caller's array.
        this.f = typeArguments.clone();
        for (int i = 0, length = this.f.length; i < length; i++) {
            Objects.requireNonNull(this.f[i]);
            d_2.d(this.f[i]);
            this.f[i] = d_2.b(this.f[i]);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParameterizedType && d_2.f(this, (ParameterizedType) other);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return f.clone();
    }

    @Override
    public Type getOwnerType() {
        return b;
    }

    @Override
    public Type getRawType() {
        return e;
    }

    @Override
    public int hashCode() {
        // Arguments, raw type and owner are combined by XOR, and a null owner contributes 0.
        return Arrays.hashCode(f)
                ^ e.hashCode()
                ^ (b != null ? b.hashCode() : 0);
    }

    @Override
    public String toString() {
        int length = f.length;
        if (length == 0) {
            // With no arguments the result is just the raw type's name, with no angle brackets.
            return d_2.k(e);
        }

        // The capacity allows 30 characters per type, so two arguments reserve (1 + 2) * 30 = 90.
        StringBuilder stringBuilder = new StringBuilder((1 + length) * 30);
        stringBuilder.append(d_2.k(e)).append("<").append(d_2.k(f[0]));
        for (int i = 1; i < length; i++) {
            stringBuilder.append(", ").append(d_2.k(f[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
