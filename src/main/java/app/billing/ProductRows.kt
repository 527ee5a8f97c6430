package app.billing

import app.zaldevik.volumee.data.dbmodel.product.ProductState
import app.zaldevik.volumee.data.dbmodel.product.ProductType

/**
 * A products-table row with the argument names the billing code passes (Kotlin takes no named
 * arguments for the Java constructor): [token] is the formatted price, [price] the subscription
 * period and [freeTrial] the free-trial period, in the column order of the table.
 */
fun Product(
    id: String?,
    state: ProductState?,
    title: String?,
    description: String?,
    type: ProductType?,
    token: String?,
    price: String?,
    freeTrial: String?,
    jsonSkuDetails: String?,
): app.zaldevik.volumee.data.dbmodel.product.Product =
    app.zaldevik.volumee.data.dbmodel.product.Product(id, state, title, description, type, token, price, freeTrial, jsonSkuDetails)
