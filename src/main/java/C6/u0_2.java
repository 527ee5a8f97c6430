package C6;

import kotlin.ResultKt;

/**
 * The statics the code calls under this merged name: R is Kotlin's Result.throwOnFailure.
 */
public final class u0_2 {
    private u0_2() {
    }

    public static void R(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
