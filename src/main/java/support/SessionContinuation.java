/*
 * A suspension frame for FlowCollectorAdapter.pollAfterDelay that stores the value it is resumed
 * with and re-enters that method, passing itself.
 */
package support;

import A.FlowCollectorAdapter;
import G7.Continuation;
import I7.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {

    public final FlowCollectorAdapter owner;

    public Object result;

    public int resultFlags;

    public SessionContinuation(FlowCollectorAdapter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resultFlags before re-entering; pollAfterDelay reads these flags.
        this.resultFlags = resultFlags | Integer.MIN_VALUE;
        return owner.pollAfterDelay(this);
    }
}
