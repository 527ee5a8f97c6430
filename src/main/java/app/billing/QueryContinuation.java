package app.billing;

import coroutines.SuspendContinuation;

public final class QueryContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final ProVersionChecker owner;

    public QueryContinuation(ProVersionChecker owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Saves the resumed value and sets the sign bit of state. It then calls
        // isProVersionPurchased again with this object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.isProVersionPurchased(this);
    }
}
