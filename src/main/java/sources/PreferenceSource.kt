package sources

import app.mediacontrols.ActionListMapper
import app.mediacontrols.DefaultActionsInitializer
import app.zaldevik.volumee.data.dbmodel.product.Product
import app.zaldevik.volumee.data.dbmodel.product.ProductState
import database.dao.AppDatabaseHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import providers.ProviderBase
import usecase.Resettable

/**
 * The pro-version source built by SingletonCImpl.createDataSource() over the products repository:
 * [asFlow] emits true while the one-time product (app_pro_version) or the subscription
 * (sub_app_pro_version) is purchased and acknowledged, again on each change of the products table.
 * One reading is shared by every collector while any collects; [stop] ends it.
 *
 * The three-argument form (dispatcher, click-action repository, pro-version source) is the
 * click-action source: [proSource] gates the stored actions.
 */
class PreferenceSource private constructor(
    @JvmField val repository: AppDatabaseHolder,
    private val dispatcher: CoroutineDispatcher,
    @JvmField val proSource: PreferenceSource?,
) : ProviderBase(0), Resettable, usecase.PreferenceSource<Any?> {

    constructor(repository: AppDatabaseHolder, dispatcher: CoroutineDispatcher) : this(repository, dispatcher, null)

    constructor(dispatcher: CoroutineDispatcher, repository: AppDatabaseHolder, proSource: PreferenceSource) :
        this(repository, dispatcher, proSource)

    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    private val proVersion: Flow<Boolean> by lazy {
        combine(
            repository.observeProduct(PRO_PRODUCT_ID),
            repository.observeProduct(SUB_PRO_PRODUCT_ID),
        ) { lifetime, subscription -> isAcknowledged(lifetime) || isAcknowledged(subscription) }
            .distinctUntilChanged()
            .stateIn(scope, SharingStarted.WhileSubscribed(), null)
            .filterNotNull()
    }

    /** The pro status: current value first, then each change. */
    fun asFlow(): Flow<Boolean> = proVersion

    /** The name VelnoNixModePreference/VelnoNixFlowProvider call. */
    fun flow(): Flow<Boolean> = asFlow()

    /** What the click-action form grants without pro: the two default long presses (next, previous). */
    @JvmField
    val actionsFlow: StateFlow<List<trigger.Action>> = MutableStateFlow(DefaultActionsInitializer.defaultControls.take(2))

    /**
     * The stored click actions (the click-action form's repository), again after each change and
     * each change of the pro status: without pro, [ActionListMapper] keeps only [actionsFlow]'s
     * actions. The key detectors (MediaKeyHandler, ScanManager) keep the active ones. Read on [dispatcher].
     */
    @Suppress("UNCHECKED_CAST")
    fun stream(): Flow<List<trigger.Action>> = (if (proSource == null) repository.observeClickActions() else
        combine(proSource.asFlow(), repository.observeClickActions(),
            ActionListMapper(this, null) as suspend (Boolean, List<trigger.Action>) -> List<trigger.Action>)).flowOn(dispatcher)

    /**
     * What the click-action screens observe: the pro status for the two-argument form, the stored
     * click actions for the click-action form.
     */
    override fun observe(): Flow<Any?> = if (proSource == null) asFlow() else stream()

    /** The stored click actions (ActionSequenceBuilder). */
    fun getFlow(): Flow<List<trigger.Action>> = repository.observeClickActions()

    /** Ends the shared reading; collectors get no further values. */
    fun stop() {
        scope.cancel()
    }

    fun dispose() = stop()

    override fun release() = stop()

    override fun reset() = stop()


    private fun isAcknowledged(product: Product?): Boolean =
        product?.state == ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED

    private companion object {
        const val PRO_PRODUCT_ID = "app_pro_version"
        const val SUB_PRO_PRODUCT_ID = "sub_app_pro_version"
    }
}
