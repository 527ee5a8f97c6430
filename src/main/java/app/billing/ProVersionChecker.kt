package app.billing

import app.pipeline.BillingHandler
import app.zaldevik.volumee.data.dbmodel.product.Product
import app.zaldevik.volumee.data.dbmodel.product.ProductState
import database.dao.AppDatabaseHolder
import database.jobs.FindByNameJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import usecase.Resettable

/**
 * Checks whether the user has purchased the "pro" version, either as a one-time
 * product or as a subscription, by looking for a product in the
 * STATE_PURCHASED_AND_ACKNOWLEDGED state in the database.
 */
class ProVersionChecker(
    dispatcher: CoroutineDispatcher,
    applicationScope: CoroutineScope,
    val repository: AppDatabaseHolder,
) : BillingHandler(dispatcher, applicationScope), Resettable, purchase.IsProVersionPurchasedUseCase {

    /**
     * The result is never null here, although the signature allows it.
     */
    override suspend fun execute(): Boolean? {
        // `||` short-circuits, so the subscription lookup runs only when the one-time product is
        // not purchased.
        return isProVersionPurchased() || isSubProVersionPurchased()
    }

    /** Reset with a screen's other use cases when its view model is cleared. */
    override fun reset() = dispose()

    suspend fun isProVersionPurchased(): Boolean {
        // A missing row yields null, which compares unequal and counts as not purchased.
        val proProduct = withContext(
            repository.dispatcher, FindByNameJob(repository, "app_pro_version")
        ) as Product?

        return proProduct?.state == ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    suspend fun isSubProVersionPurchased(): Boolean {
        val subProProduct = withContext(
            repository.dispatcher, FindByNameJob(repository, "sub_app_pro_version")
        ) as Product?

        return subProProduct?.state == ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED
    }
}
