package lambdas;

import kotlin.jvm.functions.Function1;

/** A one-argument function adapted from a function reference (Kotlin's AdaptedFunctionReference role). */
public interface AdaptedFunction extends Function1 {
}
