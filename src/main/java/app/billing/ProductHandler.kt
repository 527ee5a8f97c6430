/*
 * Runs one of three product database tasks, chosen by the mode given at construction: finding a
 * product that can still be bought, rebuilding a product record from store details, or updating a
 * product's state. process casts its untyped param to the params class that matches the mode. Each
 * task runs its database job on the repository's dispatcher.
 */
package app.billing

import app.pipeline.BillingHandler
import app.zaldevik.volumee.data.dbmodel.product.Product
import app.zaldevik.volumee.data.dbmodel.product.ProductState
import app.zaldevik.volumee.data.dbmodel.product.ProductType
import app.ui.LaunchBillingFlow
import database.dao.AppDatabaseHolder
import database.jobs.FindByNameJob
import database.jobs.InsertProductsJob
import database.jobs.UpdateProductStateJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ProductHandler(
    dispatcher: CoroutineDispatcher,
    applicationScope: CoroutineScope,
    val repository: AppDatabaseHolder,
    val mode: Int
) : BillingHandler(dispatcher, applicationScope) {

    override suspend fun process(param: Any?): Any? {
        return when (mode) {
            // Mode 0 returns a LaunchBillingFlow or null, and mode 1 returns Unit after the write.
            FETCH_UNPURCHASED -> fetchUnpurchasedProduct(param as ProductIdParams)
            SYNC_DETAILS      -> syncProductDetails(param as ProductDetailsParams)
            else              -> {
                // Every other mode lands here, so the caller must pass ProductStateParams or the
                // cast throws ClassCastException.
                val stateParams = param as ProductStateParams
                withContext(repository.dispatcher, UpdateProductStateJob(repository, stateParams.productId, stateParams.productState))
            }
        }
    }

    /**
     * Yields a flow only when the named product exists and is STATE_UNPURCHASED. A missing or
     * already bought product gives null.
     */
    suspend fun fetchUnpurchasedProduct(param: ProductIdParams): LaunchBillingFlow? {
        val entity = withContext(repository.dispatcher, FindByNameJob(repository, param.productId)) as Product?

        return entity?.takeIf { it.state == ProductState.STATE_UNPURCHASED }?.let { LaunchBillingFlow(it.id) }
    }

    suspend fun syncProductDetails(param: ProductDetailsParams) {
        val productDetails = param.productDetails
        val entity = withContext(repository.dispatcher, FindByNameJob(repository, productDetails.productId)) as Product?
        val state = entity?.state

        val offerDetails = productDetails.subscriptionOfferDetails

        // A first pricing phase with a zero price is treated as the free trial
        val freeTrialPricingPhase = offerDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.takeIf { it.priceAmountMicros == 0L }

        // If offer 0 starts with a free phase, the recurring price comes from offer 1's first
        // phase; otherwise it comes from offer 0's first phase. A missing offer or phase gives
        // null.
        val recurringPricingPhases = offerDetails?.getOrNull(if (freeTrialPricingPhase != null) 1 else 0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)

        // The stored state is kept so a details sync never resets a purchase; an unknown product
        // starts unpurchased. The price prefers the one-time offer over the recurring phase.
        val productEntity = Product(
            productDetails.productId,
            state ?: ProductState.STATE_UNPURCHASED,
            productDetails.title,
            productDetails.description,
            ProductType.forDesc(productDetails.productType),
            productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: recurringPricingPhases?.formattedPrice,
            recurringPricingPhases?.billingPeriod,
            freeTrialPricingPhase?.billingPeriod,
            ""
        )

        withContext(repository.dispatcher, InsertProductsJob(repository, productEntity))
    }

    private companion object {

        /**
         * Only these two values are special, and all others mean a state update.
         */
        private const val FETCH_UNPURCHASED = 0
        private const val SYNC_DETAILS      = 1
    }
}
