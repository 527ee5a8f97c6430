/*
 * Continuation for AppBilling.refreshPurchaseStates. When resumed, f stores the delivered value in
 * result and sets the sign bit of labelState. It then calls that static method again, passing this
 * object so the method can carry on.
 */
package app.billing2;

import I7.c_2;

import app.zaldevik.volumee.utils.billing.AppBilling;

public final class ConnectContinuation extends c_2 {
    public Object result;
    public int labelState;
    public final AppBilling billing;

    public ConnectContinuation(AppBilling billing, c_2 continuation) {
        super(continuation);
        this.billing = billing;
    }

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return AppBilling.refreshPurchaseStates(this.billing, this);
    }
}
