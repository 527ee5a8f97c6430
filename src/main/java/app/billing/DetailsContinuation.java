/*
 * Keeps the suspended state of ProductHandler.syncProductDetails, with a slot for ProductDetails;
 * resuming stores the delivered value and calls that method again with this object.
 */
package app.billing;

import coroutines.SuspendContinuation;

import products.ProductDetails;

public final class DetailsContinuation extends SuspendContinuation {
    public ProductDetails details;
    public Object result;
    public final ProductHandler owner;
    public int state;

    public DetailsContinuation(ProductHandler owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Passes null as the first argument and this object as the continuation.
        return this.owner.syncProductDetails(null, this);
    }
}
