/*
 * Continuation for AppBilling.queryPurchasesAsync that keeps an ArrayList of items across a
 * suspension.
 */
package app.billing2;

import I7.c_2;

import app.zaldevik.volumee.utils.billing.AppBilling;

import java.util.ArrayList;
import java.util.List;

public final class SkuQueryContinuation extends c_2 {
    public ArrayList items;
    public Object result;
    public int labelState;
    public final AppBilling billing;

    public SkuQueryContinuation(AppBilling billing, c_2 continuation) {
        super(continuation);
        this.billing = billing;
    }

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        // Once only the sign bit is set, queryPurchasesAsync is re-entered with null and this
        // object.
        this.labelState |= Integer.MIN_VALUE;
        List list = AppBilling.APP_PRO_PRODUCT_IDS;
        return this.billing.queryPurchasesAsync(null, this);
    }
}
