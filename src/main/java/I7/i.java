package I7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The code's suspend-lambda base under the name it uses: Kotlin's SuspendLambda, whose create,
 * invokeSuspend and invoke the subclasses write as b (completion first), f and q.
 */
public abstract class i extends SuspendLambda {
    public i(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation b(Continuation completion, Object value);

    public abstract Object f(Object result);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return b(completion, value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return f(result);
    }
}
