package results;

import kotlin.ResultKt;

/**
 * kotlin.ResultKt under the names the code calls: throwOnFailure and checkResult both rethrow the
 * exception held by a failed Result.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
