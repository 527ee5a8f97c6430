/*
 * Two-argument coroutine block that fetches AppBilling's product details again once the previous
 * fetch is old enough. q builds a fresh copy bound to the given continuation through b and runs
 * its body straight away. f stamps lastProductDetailsFetchMillis, then starts fetchProductDetails.
 * Since the time comes from SystemClock.elapsedRealtime, the interval counts time since boot,
 * sleep included.
 */
package app.billing2;

import C6.u0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import Q7.e_2;

import I7.i;

import android.os.SystemClock;

import app.zaldevik.volumee.utils.billing.AppBilling;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class RefreshPurchasesAction extends i implements e_2 {
    public final AppBilling billing;

    public RefreshPurchasesAction(AppBilling billing, Continuation completion) {
        super(2, completion);
        this.billing = billing;
    }

    @Override
    public final Continuation b(Continuation completion, Object value) {
        return new RefreshPurchasesAction(this.billing, completion);
    }

    @Override
    public final Object f(Object obj) {
        u0_2.R(obj);
        List list = AppBilling.APP_PRO_PRODUCT_IDS;
        AppBilling billing = this.billing;
        billing.getClass();
        // Product details are fetched again at most once every four hours
        if (SystemClock.elapsedRealtime() - billing.lastProductDetailsFetchMillis > 14400000L) {
            // The stamp is set before the fetch starts, so a call made during the fetch sees a
            // recent time and skips. Example: with a stamp of 1,000 ms, a call at 14,401,001 ms
            // fetches (difference 14,400,001), but one at 14,401,000 does not.
            billing.lastProductDetailsFetchMillis = SystemClock.elapsedRealtime();
            billing.fetchProductDetails();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object q(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // b ignores the scope value and only binds the new continuation.
        RefreshPurchasesAction action = (RefreshPurchasesAction) this.b((Continuation) continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        // Whatever f returns is dropped, and q always yields Unit.
        action.f(unit);
        return unit;
    }
}
