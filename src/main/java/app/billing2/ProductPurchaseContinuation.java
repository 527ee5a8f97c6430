/*
 * Continuation for AppBilling.cacheProductDetails. Its three lists, saved text, iterator and
 * counter keep that method's working values between suspensions.
 */
package app.billing2;

import I7.c_2;

import app.zaldevik.volumee.utils.billing.AppBilling;

import java.util.Iterator;
import java.util.List;

public final class ProductPurchaseContinuation extends c_2 {
    public int labelState;
    public List firstList;
    public String savedText;
    public List secondList;
    public List thirdList;
    public Iterator iterator;
    public int counter;
    public Object result;
    public final AppBilling billing;

    public ProductPurchaseContinuation(AppBilling billing, c_2 continuation) {
        super(continuation);
        this.billing = billing;
    }

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        // Only the sign bit is set here; the lower bits are unchanged. cacheProductDetails is then
        // re-entered with null arguments and this object as the last argument.
        this.labelState |= Integer.MIN_VALUE;
        List list = AppBilling.APP_PRO_PRODUCT_IDS;
        return this.billing.cacheProductDetails(null, null, this);
    }
}
