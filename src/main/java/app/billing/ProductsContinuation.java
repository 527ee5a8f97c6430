/*
 * Keeps the suspended state of ProductHandler.fetchUnpurchasedProduct; resuming stores the value
 * and calls that method again with null and this object.
 */
package app.billing;

import coroutines.SuspendContinuation;

public final class ProductsContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final ProductHandler owner;

    public ProductsContinuation(ProductHandler owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption and keeps the lower state bits.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchUnpurchasedProduct(null, this);
    }
}
