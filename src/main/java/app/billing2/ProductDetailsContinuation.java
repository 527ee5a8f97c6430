/*
 * Continuation for AppBilling.processPurchases. Its four lists, iterator and counter keep that
 * method's working values between suspensions.
 */
package app.billing2;

import I7.c_2;

import app.zaldevik.volumee.utils.billing.AppBilling;

import java.util.Iterator;
import java.util.List;

public final  class ProductDetailsContinuation extends c_2 {
    public int labelState;
    public List firstList;
    public List secondList;
    public List thirdList;
    public List fourthList;
    public Iterator iterator;
    public int counter;
    public Object result;
    public final AppBilling billing;

    public ProductDetailsContinuation(AppBilling billing, c_2 continuation) {
        super(continuation);
        this.billing = billing;
    }

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so the lower 31 bits of labelState
        // stay unchanged. processPurchases is then re-entered with nulls and this object.
        this.labelState |= Integer.MIN_VALUE;
        List list = AppBilling.APP_PRO_PRODUCT_IDS;
        return this.billing.processPurchases(null, null, this);
    }
}
