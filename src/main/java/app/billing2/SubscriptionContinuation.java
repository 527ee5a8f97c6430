/*
 * Continuation for AppBilling.queryProductDetails that keeps one saved string across a suspension.
 */
package app.billing2;

import I7.c_2;

import app.zaldevik.volumee.utils.billing.AppBilling;

import java.util.List;

public final class SubscriptionContinuation extends c_2 {
    public String savedText;
    public Object result;
    public int labelState;
    public final AppBilling billing;

    public SubscriptionContinuation(AppBilling billing, c_2 continuation) {
        super(continuation);
        this.billing = billing;
    }

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        // After the sign bit of labelState is set, queryProductDetails is re-entered with null and
        // this object.
        this.labelState |= Integer.MIN_VALUE;
        List list = AppBilling.APP_PRO_PRODUCT_IDS;
        return this.billing.queryProductDetails(null, this);
    }
}
