package app.billing.ui

import app.billing.ProductHandler
import app.billing.ProductIdParams
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The purchase tap's lookup, as PurchaseClickCoroutine's state machine calls it with its own
 * continuation: the product's LaunchBillingFlow event when it can still be bought, else null
 * (ProductHandler's fetch of an unpurchased product). Returns COROUTINE_SUSPENDED while the lookup
 * runs; the continuation then gets the result.
 */
@Suppress("UNCHECKED_CAST")
fun ProductHandler.launchBillingFlow(params: ProductIdParams, continuation: Continuation<*>): Any? {
    val lookup: suspend () -> Any? = { execute(params) }
    return lookup.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
