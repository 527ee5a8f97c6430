/*
 * Resumption object for BillingRepository.load: f keeps the value it is resumed with in result,
 * marks label with its top bit, and calls load again with null and this object.
 */
package app.prefs;

import I7.c_2;

import G7.d_2;

import billing.BillingRepository;

public final class InvokeContinuation extends c_2 {
    public Object result;
    public int label;
    public final BillingRepository owner;

    public InvokeContinuation(BillingRepository repository, d_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object f(Object result) {
        this.result = result;
        // high bit marks the call as resumed through this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
