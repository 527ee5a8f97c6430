/*
 * Offers itself as its own value under key d_2.a and takes requests to move a child's rectangle
 * into view. bringChildIntoView stores the request pair, reads its first element as the local
 * rect, asks the responder for a destination rect, then runs block m_2 through b8.y_2.h. c runs
 * block k_2 the same way. Both need the responder field set before they are called.
 */
package B;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BringIntoViewNode extends b_2
        implements o0.e_2, e_2 {
    public Pair lastRequest;
    public Pair pendingRequest;
    public w.d_2 responder;

    public static final Object bringChildIntoView(BringIntoViewNode parent,
            Pair request,
            n0.j_2 callingChild,
            k_2 continuation) {
        // The request is stored before any check, so lastRequest changes even when a later step
        // throws.
        parent.lastRequest = request;
        Y.d_2 rect = (Y.d_2) request.getFirst();
        w.d_2 resp = parent.responder;
        // Reading responder unset throws UninitializedPropertyAccessException from the Kotlin
        // intrinsic, so the throw null after it is never reached.
        if (resp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responder");
            throw null;
        }
        Intrinsics.checkNotNullParameter(rect, "localRect");
        H0.h placed = resp.n;
        if (placed == null) {
            throw new IllegalStateException(
                    "Expected BringIntoViewRequester to not be used before parents are placed.");
        }
        Y.d_2 destRect = resp.c(rect, placed.a);
        m_2 block = new m_2(
                parent, callingChild, rect, destRect, null);
        Object result = b8.y_2.h(block, continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any other result is
        // dropped and Unit returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public BringIntoViewNode(a_2 args) {
        super(args);
    }

    @Override
    public final o0.g_2 getKey() {
        return d_2.a;
    }

    @Override
    public final Object getValue() {
        return this;
    }

    @Override
    public final Object c(n0.j_2 layoutCoordinates, Function0 destRect,
            I7.c_2 continuation) {
        k_2 block = new k_2(this, layoutCoordinates,
                destRect, null);
        Object result = b8.y_2.h(block, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
