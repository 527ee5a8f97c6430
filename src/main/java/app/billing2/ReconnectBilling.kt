/*
 * Same body as ConnectBilling: asks AppBilling to refresh its purchase states.
 */
package app.billing2

import app.zaldevik.volumee.utils.billing.AppBilling

suspend fun ReconnectBilling(billing: AppBilling) {
    billing.refreshPurchaseStates()
}
