/*
 * Continuation for AppBilling.savePurchaseStates. It keeps the current Purchase, an iterator and a
 * counter between suspensions.
 */
package app.billing2;

import I7.c_2;

import app.zaldevik.volumee.utils.billing.AppBilling;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

public final class RestorePurchasesContinuation extends c_2 {
    public Purchase purchase;
    public Iterator iterator;
    public int counter;
    public Object result;
    public int labelState;
    public final AppBilling billing;

    public RestorePurchasesContinuation(AppBilling billing, c_2 continuation) {
        super(continuation);
        this.billing = billing;
    }

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        // After the sign bit of labelState is set, savePurchaseStates is re-entered with null and
        // this object and picks up the value held in result.
        this.labelState |= Integer.MIN_VALUE;
        List list = AppBilling.APP_PRO_PRODUCT_IDS;
        return this.billing.savePurchaseStates(null, this);
    }
}
