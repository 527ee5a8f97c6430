package com.google.android.gms.internal.measurement;

import dagger.hilt.EntryPoints;
import dagger.internal.Preconditions;

/**
 * R8-merged static helpers under the name the code calls (no library class has this name):
 * u = Dagger's null check of a provided value, J = Hilt's EntryPoints.get.
 */
public final class C1_2 {
    private C1_2() {
    }

    public static <T> T u(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T J(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }

    /** Kotlin's listOf(element): an immutable one-element list. */
    public static <T> java.util.List<T> P(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** Kotlin's listOf(vararg elements). */
    public static <T> java.util.List<T> Q(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** Compose's composableLambdaInstance(key, tracked, block): a composable lambda made outside a composition. */
    public static kotlin.jvm.functions.Function2 A(int key, Object block, boolean tracked) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    /** c0 = CollectionsKt.throwCountOverflow(): a count passed Integer.MAX_VALUE. */
    public static void c0() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    /** arrayListOf(elements): a mutable list holding the elements (the supported-players updates). */
    public static <T> java.util.ArrayList<T> S(T[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    /** Kotlin's throwIndexOverflow: an index counted past Int.MAX_VALUE. */
    public static void d0() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** buildList's builder: a mutable list that build() (t) turns read-only (ProVersionViewModel). */
    public static kotlin.collections.builders.ListBuilder F() {
        return (kotlin.collections.builders.ListBuilder) kotlin.collections.CollectionsKt.createListBuilder();
    }

    /** The list built by a builder from F(). */
    public static java.util.List t(kotlin.collections.builders.ListBuilder builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }
}
