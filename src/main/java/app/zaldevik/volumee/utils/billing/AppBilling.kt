/*
 * Keeps the pro-version product details and purchase states in step with Google Play Billing,
 * driven by lifecycle and billing-client callbacks. On start, or after a successful connection
 * setup, refreshPurchaseStates queries product details and then owned purchases, first for
 * subscriptions and then for in-app products. Details are saved through productDetailsRepository
 * and cached in two maps. Purchases are signature-checked, saved as product states through
 * purchaseStateRepository and acknowledged when needed. Failed or dropped connections are retried
 * on the main thread with a doubling delay, and onStop enqueues a periodic background refresh.
 */
package app.zaldevik.volumee.utils.billing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.zaldevik.volumee.data.dbmodel.product.ProductState
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.google.android.gms.internal.measurement.PublicKeyProvider
import com.google.android.gms.internal.play_billing.ErrorHandler
import app.billing.ProductDetailsParams
import app.billing2.HandlePurchaseUpdate
import app.billing.ProductStateParams
import app.billing.ProductHandler as SaveUseCase
import domain.ShowNotificationOnPurchaseStateChangeUseCase
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Serves as lifecycle observer, connection listener and purchases listener at once, because
 * createBillingClient registers this same instance as the client's listener. Both repositories
 * share the SaveUseCase type and differ only in the params passed to execute.
 */
class AppBilling(
    private val context: Context,
    @JvmField val scope: CoroutineScope,
    private val productDetailsRepository: SaveUseCase,
    private val purchaseStateRepository: SaveUseCase,
    private val showNotificationOnPurchaseStateChangeUseCase: ShowNotificationOnPurchaseStateChangeUseCase
) : DefaultLifecycleObserver, BillingClientStateListener, PurchasesUpdatedListener {

    /*-------- Private Variables --------*/
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reassigned by reconnectBillingClient, so a reference taken before a reconnect points to a
     * client whose connection has been ended.
     */
    @JvmField var billingClient = createBillingClient()

    /*-------- Private Immutable Variables --------*/
    internal val inAppActiveFlow = MutableStateFlow(false)
    /**
     * True while the purchase states are being refreshed.
     */
    private val subscriptionActiveFlow = MutableStateFlow(false)

    /*-------- Private Mutable Variables --------*/
    private var subscriptionDetailsCache: MutableMap<String, ProductDetails> = LinkedHashMap()
    /**
     * Keyed by productId; LinkedHashMap keeps the order in which the query response listed the
     * products.
     */
    private var inAppDetailsCache: MutableMap<String, ProductDetails> = LinkedHashMap()

    /**
     * The caches and scope under the names the purchase launch in BaseActivity reads: the
     * subscription details first, the in-app details as the fallback. Both caches are only
     * cleared and refilled, never replaced, so these stay the same maps.
     */
    @JvmField val productDetails: Map<String, ProductDetails> = subscriptionDetailsCache
    @JvmField val fallbackProductDetails: Map<String, ProductDetails> = inAppDetailsCache
    @JvmField val coroutineScope: CoroutineScope = scope
    /**
     * Starts at one second, doubles each time scheduleReconnect posts a retry, is capped at 15
     * minutes and returns to one second after a successful setup.
     */
    private var retryDelayMillis: Long = 1000L
    /**
     * Starts at, and after any non-OK details query goes back to, -14,400,000 ms (minus four
     * hours); an OK query sets it to elapsedRealtime. Four hours is also the period of the refresh
     * worker enqueued in onStop.
     */
    @JvmField var lastProductDetailsFetchMillis = -4 * 60 * 60 * 1000L
    /**
     * Prevents a second delayed reconnect from being posted while one is already waiting on
     * mainHandler.
     */
    private var retryScheduled = false

    /**
     * Pending purchases are enabled only for one-time products, and the client is set to reconnect
     * to the service on its own as well.
     */
    private fun createBillingClient(): BillingClient {
        return BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .enableAutoServiceReconnection()
            .build()
    }

    /**
     * A client that is only disconnected or closed is rebuilt rather than restarted.
     */
    override fun onStart(owner: LifecycleOwner) {
        val connectionState = billingClient.connectionState
        if (connectionState == BillingClient.ConnectionState.DISCONNECTED ||
            connectionState == BillingClient.ConnectionState.CLOSED) {
            reconnectBillingClient()
        }
        // A client just rebuilt above is not ready yet, so in that case the refresh comes from
        // onBillingSetupFinished instead. The flag check keeps a refresh from overlapping one
        // already running.
        if (!subscriptionActiveFlow.value && !inAppActiveFlow.value && billingClient.isReady) {
            scope.launch {
                refreshPurchaseStates()
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val connectionState = billingClient.connectionState
        if (connectionState == BillingClient.ConnectionState.DISCONNECTED ||
            connectionState == BillingClient.ConnectionState.CLOSED) {
            reconnectBillingClient()
        }
        // The first run is delayed by a full four hours so it does not repeat the refresh that
        // onStart has just done.
        val refreshRequest = PeriodicWorkRequest.Builder(BillingRefreshWorker::class.java, 4, TimeUnit.HOURS)
            .setInitialDelay(4, TimeUnit.HOURS)
            .build()
        // KEEP leaves an already enqueued worker with the same unique name in place, so each
        // onStop does not restart the four-hour schedule.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "BillingRefreshWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            refreshRequest
        )
        showNotificationOnPurchaseStateChangeUseCase()
    }

    /**
     * Only an OK setup resets the backoff and starts a refresh; every other response code goes
     * through scheduleReconnect.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            retryDelayMillis = 1000L
            scope.launch {
                refreshPurchaseStates()
            }
            return
        }
        scheduleReconnect()
    }

    /**
     * Restarts the same client through scheduleReconnect, unlike onStart and onStop, which build a
     * new client.
     */
    override fun onBillingServiceDisconnected() {
        scheduleReconnect()
    }

    /**
     * Stores the matching product details and caches the (subscription product details + offers details)
     * and (in-app products details) from the queryProductDetails response.
     */
    private suspend fun cacheProductDetails(productDetailsList: List<ProductDetails>, productType: String) {

        // The app's own ids for this type; a type other than SUBS or INAPP yields an empty list,
        // so nothing matches and neither cache changes.
        val productIds = productIdsOf(productType)

        // Filter products that match the provided IDs
        val matchingProducts = productDetailsList.filter { productDetails ->
            productDetails.productId in productIds
        }

        // Each matching product is saved on its own before the caches are updated.
        matchingProducts.forEach { productDetails ->
            productDetailsRepository.execute(ProductDetailsParams(productDetails))
        }

        // Convert product details to a map
        val productDetailsMap = matchingProducts.associateBy { it.productId }

        // Cache based on product type
        when (productType) {
            // Clearing and refilling instead of assigning a new map keeps productDetails and
            // fallbackProductDetails pointing at the current contents.
            BillingClient.ProductType.SUBS -> {
                this.subscriptionDetailsCache.clear()
                this.subscriptionDetailsCache.putAll(productDetailsMap)
            }
            BillingClient.ProductType.INAPP -> {
                this.inAppDetailsCache.clear()
                this.inAppDetailsCache.putAll(productDetailsMap)
            }
        }

        // Returned products that were not requested
        val unavailableProducts = productDetailsList.filterNot { productDetails ->
            productDetails.productId in productIds
        }
        unavailableProducts.forEach { notAvailableProduct ->
            notAvailableProduct.productId
        }
    }

    /**
     * Queries Play for the details of this type's product ids, logs failures by severity and
     * caches the results only on success.
     */
    private suspend fun queryProductDetails(productType: String) {

        val productList = buildProductList(productType)

        val queryProductDetails = billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
        ) // Api call
        val billingResult = queryProductDetails.billingResult
        val productDetailsList = queryProductDetails.productDetailsList

        when (billingResult.responseCode) {

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                Log.wtf(TAG, "onProductDetailsResponse: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR -> {
                Log.e(TAG, "onProductDetailsResponse: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onProductDetailsResponse: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
            BillingClient.BillingResponseCode.OK -> {
                // An OK response with a null or empty list leaves the previous cache and saved
                // details untouched.
                val resultsCount = (productDetailsList?.size ?: 0)
                productDetailsList?.let {
                    if (it.isNotEmpty()) {
                        cacheProductDetails(it, productType)
                    }
                }
            }
            else -> {
                Log.w(TAG, "onProductDetailsResponse: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }

        // Only an OK response counts as a fresh fetch. Any other code, including USER_CANCELED,
        // resets the value to minus four hours.
        lastProductDetailsFetchMillis = when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> SystemClock.elapsedRealtime()
            else -> -4 * 60 * 60 * 1000L
        }

    }

    /**
     * Queries the details of both product types again (the periodic refresh), subscriptions first.
     */
    fun fetchProductDetails() {
        // Both queries run in order in one coroutine, so the INAPP query starts only after the
        // SUBS query has finished.
        scope.launch {
            queryProductDetails(BillingClient.ProductType.SUBS)
            queryProductDetails(BillingClient.ProductType.INAPP)
        }
    }

    /**
     * For example INAPP gives APP_PRO_PRODUCT_IDS, a one-element list, and SUBS gives
     * SUB_APP_PRO_PRODUCT_IDS.
     */
    private fun productIdsOf(productType: String): List<String> {
        return when (productType) {
            BillingClient.ProductType.INAPP -> APP_PRO_PRODUCT_IDS
            BillingClient.ProductType.SUBS -> SUB_APP_PRO_PRODUCT_IDS
            else -> emptyList()
        }
    }

    /**
     * Builds one query entry per product id, each carrying the same product type.
     */
    private fun buildProductList(productType: String): List<QueryProductDetailsParams.Product> {
        return productIdsOf(productType).map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }
    }

    /**
     * Callback to handle purchase updates from the billing client.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // The callback is not a suspend function, so handling runs in a coroutine on scope. This
        // instance is passed along with the result and purchases.
        scope.launch {
            HandlePurchaseUpdate(billingResult, purchases, this@AppBilling)
        }
    }

    /**
     * Verifies the purchase signature against the app's public key.
     */
    private fun isSignatureValid(purchase: Purchase): Boolean {
        // The signature is checked over the purchase's raw JSON exactly as Play returned it,
        // encoded as UTF-8 bytes.
        val signedData = purchase.originalJson
        val signature = purchase.signature
        // An empty JSON or a missing signature counts as invalid without any key being loaded.
        if (signedData.isEmpty() || signature.isNullOrEmpty()) return false
        try {
            val publicKey = PublicKeyProvider.getPublicKey()
            val signatureBytes = try {
                // A signature that is not valid Base64 makes decode throw
                // IllegalArgumentException, which is treated as invalid.
                Base64.decode(signature, Base64.NO_WRAP)
            } catch (e: IllegalArgumentException) {
                return false
            }
            try {
                val verifier = Signature.getInstance("SHA1withRSA")
                verifier.initVerify(publicKey)
                verifier.update(signedData.toByteArray(Charsets.UTF_8))
                if (verifier.verify(signatureBytes)) return true
            } catch (e: NoSuchAlgorithmException) {
                // A missing SHA1withRSA algorithm is rethrown rather than returning false, so it
                // ends the calling coroutine.
                throw RuntimeException(e)
            } catch (e: InvalidKeyException) {
                return false
            } catch (e: SignatureException) {
                return false
            }
        } catch (e: IOException) {
            // An IOException inside the outer try is passed to ErrorHandler.handle, and the
            // purchase is then treated as invalid.
            ErrorHandler.handle(e)
        }
        return false
    }

    /**
     * Verifies and processes a list of purchases.
     *
     * This function ensures the purchases are valid, saves their states and acknowledges them if necessary.
     * Invalid purchases are filtered out.
     */
    internal suspend fun processPurchases(
        purchasesResult: List<Purchase>,
        productsToCheck: List<String>?
    ) {
        val validPurchases = ArrayList<Purchase>(purchasesResult.size) // Step 1: Verify validity of purchases
        for (purchase in purchasesResult) {
            if (isSignatureValid(purchase)) validPurchases += purchase
            else purchase.products
        }

        // Determine list of product ids
        val appPurchaseIds = validPurchases.map { purchase -> purchase.products }.flatten() // Step 2:
        // Holds the products of every returned purchase, whether or not its signature was
        // verified.
        val validPurchaseIds = purchasesResult.map { it.products }.flatten()

        for (purchase in validPurchases) {
            savePurchaseStates(purchase) // Step 3: Save the state of each valid purchase.
        }

        // Step 4: Acknowledge any non-acknowledged purchases that are not pending.
        val acknowledgedPurchases = validPurchases.filter {
            // Pending purchases are saved but never acknowledged. Acknowledging runs after step 3,
            // so on success STATE_PURCHASED_AND_ACKNOWLEDGED overwrites the STATE_PURCHASED just
            // saved.
            it.purchaseState != Purchase.PurchaseState.PENDING
        }
        acknowledgedPurchases
            .filter { !it.isAcknowledged }
            .forEach { acknowledgePurchase(it) }

        // Products of purchases that failed verification are marked as unpurchased
        (validPurchaseIds - appPurchaseIds).forEach { productId ->
            saveProductState(productId, ProductState.STATE_UNPURCHASED)
        }

        // Receives the ids of all returned purchases, verified or not.
        productsToCheck.notifyUnownedPurchases(validPurchaseIds)
    }

    private suspend fun List<String>?.notifyUnownedPurchases(
        purchasedIds: List<String>
    ) {
        // Any requested product absent from every returned purchase is reset. For example,
        // checking [sub_app_pro_version] against no purchases saves it as STATE_UNPURCHASED. A
        // null list skips this step.
        this?.filter { it !in purchasedIds }?.forEach {
            saveProductState(it, ProductState.STATE_UNPURCHASED)
        }

        // Purchased ids that are not used by the app
        purchasedIds.filter { it !in ALL_PRO_PRODUCT_IDS }
    }

    /**
     * The flag is true for the whole refresh. Each type runs its details query and then its
     * purchases query before the next type starts.
     */
    suspend fun refreshPurchaseStates() {
        subscriptionActiveFlow.emit(true)
        val productClasses: List<String> = listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)
        productClasses.forEach { productClass ->
            queryProductDetails(productClass)
            queryPurchasesAsync(productClass)
        }
        subscriptionActiveFlow.emit(false)
    }

    /**
     * Successive retries wait 1 s, 2 s, 4 s and so on, up to 900,000 ms. The delay is doubled
     * after posting, so each retry uses the value from before the doubling.
     */
    private fun scheduleReconnect() {
        if (retryScheduled) return
        mainHandler.postDelayed({
            // Cleared before connecting, so a failure from this attempt can post the next retry.
            retryScheduled = false
            billingClient.startConnection(this)
        }, retryDelayMillis)
        retryScheduled = true
        retryDelayMillis = minOf(retryDelayMillis * 2, 15 * 60 * 1000L)
    }

    /**
     * The old connection is ended before the field is replaced, and the new client is started with
     * this instance as its listener.
     */
    internal fun reconnectBillingClient() {
        billingClient.endConnection()
        billingClient = createBillingClient()
        billingClient.startConnection(this)
    }

    /**
     * On failure only a log is written, so the product keeps the state that savePurchaseStates
     * saved earlier.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase) {
        val ackPurchaseResult = billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        )
        when (ackPurchaseResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchase.products.forEach { productId ->
                    saveProductState(productId, ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED)
                }
            }
            else -> Log.e(TAG, "Error acknowledging purchase: ${purchase.products}" +
                ", ${ackPurchaseResult.responseCode}, ${ackPurchaseResult.debugMessage}")
        }
    }

    /**
     * Every purchase-state write in this class passes through here to purchaseStateRepository.
     */
    private suspend fun saveProductState(productId: String, state: ProductState) {
        purchaseStateRepository.execute(ProductStateParams(productId, state))
    }

    /**
     * Saves a state for each product of the purchase: PURCHASED maps to acknowledged or plain
     * purchased depending on isAcknowledged, PENDING maps to pending, and any other state maps to
     * unpurchased.
     */
    private suspend fun savePurchaseStates(
        purchase: Purchase
    ) {
        purchase.products.forEach { purchaseId ->
            val newState = when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> if (purchase.isAcknowledged) ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED else ProductState.STATE_PURCHASED

                Purchase.PurchaseState.PENDING -> ProductState.STATE_PENDING

                else -> ProductState.STATE_UNPURCHASED
            }
            saveProductState(purchaseId, newState)
        }
    }

    /**
     * Compares the owned purchases of this type against the app's ids for the type. A non-OK
     * response only logs, so no state is saved or reset.
     */
    private suspend fun queryPurchasesAsync(productType: String) {

        productIdsOf(productType).let {
                productsToCheck ->
            val queryPurchasesResult = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(productType)
                    .build()
            ) // API call
            val billingResult = queryPurchasesResult.billingResult
            val purchases = queryPurchasesResult.purchasesList

            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    processPurchases(purchases, productsToCheck)
                }
                else -> {
                    Log.e(TAG, "Problem getting purchases: ${billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * The id lists are JVM fields, and ALL_PRO_PRODUCT_IDS combines the in-app and subscription
     * ids into one two-element list.
     */
    companion object {
        private const val TAG = "AppBilling"
        @JvmField val APP_PRO_PRODUCT_IDS = listOf("app_pro_version")
        @JvmField val SUB_APP_PRO_PRODUCT_IDS = listOf("sub_app_pro_version")
        val ALL_PRO_PRODUCT_IDS = APP_PRO_PRODUCT_IDS + SUB_APP_PRO_PRODUCT_IDS
    }

}
