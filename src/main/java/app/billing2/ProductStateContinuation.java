/*
 * Continuation for AppBilling.saveProductState that keeps a ProductState across a suspension.
 */
package app.billing2;

import I7.c_2;

import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.utils.billing.AppBilling;

import java.util.List;

public final class ProductStateContinuation extends c_2 {
    public ProductState productState;
    public Object result;
    public int labelState;
    public final AppBilling billing;

    public ProductStateContinuation(AppBilling billing, c_2 continuation) {
        super(continuation);
        this.billing = billing;
    }

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        // With the sign bit of labelState set and the delivered value stored, saveProductState is
        // re-entered with two nulls and this object.
        this.labelState |= Integer.MIN_VALUE;
        List list = AppBilling.APP_PRO_PRODUCT_IDS;
        return this.billing.saveProductState(null, null, this);
    }
}
