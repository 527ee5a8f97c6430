/*
 * Runs its work once, in a static initializer, when the class is first loaded. It builds a stack
 * trace element whose class name is "_COROUTINE." followed by the simple name of BoundaryMarker,
 * placed at the file and line of a freshly created exception's top frame. It then resolves the
 * canonical names of BaseContinuation and of this class.
 */
package coroutines.internal;

import continuation.BaseContinuation;

import core.Results;

import markers.BoundaryMarker;

import resultutil.CoroutineUtils;

public abstract class CoroutineDebugInfo {
    public static final int DEFAULT_FLAG = 0;

    static {
        Throwable exception = new Exception();
        String baseContinuationImplSixName = BoundaryMarker.class.getSimpleName();
        // Frame 0 of an exception created here is this static initializer itself, so the element
        // points at this file and line.
        StackTraceElement originStackTrace = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(baseContinuationImplSixName), "_", originStackTrace.getFileName(), originStackTrace.getLineNumber());

        // Each lookup falls back to the unshrunk class name when it fails.
        Object canonicalName;
        try {
            canonicalName = BaseContinuation.class.getCanonicalName();
        } catch (Throwable failure) {
            canonicalName = CoroutineUtils.createFailure(failure);
        }
        String baseContinuationImplEightName = (String) (Results.exceptionOrNull(canonicalName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);

        Object ownerCanonicalName;
        try {
            ownerCanonicalName = CoroutineDebugInfo.class.getCanonicalName();
        } catch (Throwable failure) {
            ownerCanonicalName = CoroutineUtils.createFailure(failure);
        }
        String owningClassNineName = (String) (Results.exceptionOrNull(ownerCanonicalName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : ownerCanonicalName);
    }

}
