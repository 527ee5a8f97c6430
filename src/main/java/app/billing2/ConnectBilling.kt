/*
 * Asks the given AppBilling to refresh its purchase states, nothing more.
 */
package app.billing2

import app.zaldevik.volumee.utils.billing.AppBilling

suspend fun ConnectBilling(billing: AppBilling) {
    billing.refreshPurchaseStates()
}
