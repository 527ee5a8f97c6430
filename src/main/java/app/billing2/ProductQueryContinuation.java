/*
 * Continuation for AppBilling.handleProductDetailsResponse, with a counter kept between
 * suspensions.
 */
package app.billing2;

import I7.c_2;

import app.zaldevik.volumee.utils.billing.AppBilling;

import java.util.List;

public final  class ProductQueryContinuation extends c_2 {
    public int counter;
    public Object result;
    public int labelState;
    public final AppBilling billing;

    public ProductQueryContinuation(AppBilling billing, c_2 continuation) {
        super(continuation);
        this.billing = billing;
    }

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        // After the sign bit of labelState is set, handleProductDetailsResponse is re-entered with
        // three nulls and this object.
        this.labelState |= Integer.MIN_VALUE;
        List list = AppBilling.APP_PRO_PRODUCT_IDS;
        return this.billing.handleProductDetailsResponse(null, null, null, this);
    }
}
