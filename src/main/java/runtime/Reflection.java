package runtime;

import kotlin.jvm.internal.ClassReference;

/**
 * Kotlin's Reflection under the names the screens call: the KClass of a Java class.
 */
public final class Reflection {
    private Reflection() {
    }

    public static ClassReference getOrCreateKotlinClass(Class<?> javaClass) {
        return (ClassReference) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static ClassReference getClassReference(Class<?> javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }
}
