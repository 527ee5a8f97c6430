package app.billing2;

import C6.u0_2;

import C7.t_2;

import H7.a_2;

import G7.d_2;

import Q7.e_2;

import I7.i;

import android.os.SystemClock;

import app.zaldevik.volumee.utils.billing.AppBilling;

import b8.v_2;

import java.util.List;

/**
 * Refetches product details when the last fetch is old enough; q builds a fresh copy and runs it
 * immediately.
 */
public final class RefreshPurchasesAction extends i implements e_2 {
    public final AppBilling billing;

    public RefreshPurchasesAction(AppBilling billing, d_2 completion) {
        super(2, completion);
        this.billing = billing;
    }

    @Override
    public final d_2 b(d_2 completion, Object value) {
        return new RefreshPurchasesAction(this.billing, completion);
    }

    @Override
    public final Object f(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        u0_2.R(obj);
        List list = AppBilling.APP_PRO_PRODUCT_IDS;
        AppBilling billing = this.billing;
        billing.getClass();
        // Product details are fetched again at most once every four hours
        if (SystemClock.elapsedRealtime() - billing.lastProductDetailsFetchMillis > 14400000L) {
            // Stamped before fetching, so a fetch that fails still waits out the full interval.
            billing.lastProductDetailsFetchMillis = SystemClock.elapsedRealtime();
            billing.fetchProductDetails();
        }
        return t_2.a;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        v_2 coroutineScope = (v_2) scope;
        // f runs synchronously here and unit is returned whatever f returns.
        RefreshPurchasesAction action = (RefreshPurchasesAction) this.b((d_2) continuation, coroutineScope);
        t_2 unit = t_2.a;
        action.f(unit);
        return unit;
    }
}
