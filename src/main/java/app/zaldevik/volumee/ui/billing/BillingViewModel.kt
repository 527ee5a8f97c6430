/*
 * Drives the pro-version purchase screen. Two repository flows fill primaryProduct and
 * secondaryProduct, and each emission rebuilds the two option cards and the action button through
 * refreshOptions. handleEvent sets selectedOption to 0 for no choice, 1 for the primary card or 2
 * for the secondary card, then pushes the changed cards and a fresh action button through
 * updateState. BuyClicked passes the current selectedOption to the billing client. onCleared
 * clears both the billing client and the license checker.
 */
package app.zaldevik.volumee.ui.billing

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.zaldevik.volumee.R
import app.zaldevik.volumee.data.dbmodel.product.Product
import app.zaldevik.volumee.data.dbmodel.product.ProductState
import bb.BillingStateReducer
import c6.StateReducer
import c8.Analytics
import h6.NavigationEvent
import j6.BackClicked
import j6.BillingEvent
import j6.BillingItem
import j6.BillingViewState
import j6.BuyClicked
import j6.PrimaryOptionClicked
import j6.SecondaryOptionClicked
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o7.BaseViewModel
import o7.SnackbarActionListener
import r8.StringResource
import s7.BillingClientWrapper
import s7.LicenseChecker
import s7.ProductsRepository

class BillingViewModel(
    private val appContext: Context,
    private val billingClient: BillingClientWrapper,
    private val productsRepository: ProductsRepository,
    private val licenseChecker: LicenseChecker,
    private val analytics: Analytics,
) : BaseViewModel(), SnackbarActionListener {

    /**
     * Each entry has clear() called in onCleared, so a dependency added to this list is released
     * together with the view model.
     */
    private val disposables = listOf(billingClient, licenseChecker)

    private val eventChannel = BillingStateReducer()
    /**
     * The same reducer instance is returned on every call, so all state updates in this class go
     * to one object.
     */
    override fun stateReducer(): StateReducer = eventChannel

    /**
     * 0 means no option, 1 the primary card and 2 the secondary card; the number is passed
     * unchanged to billingClient.purchase.
     */
    private var selectedOption = 0

    /**
     * Both products stay null until their flow emits; every purchase check compares state through
     * a safe call, so null counts as not purchased.
     */
    private var primaryProduct: Product? = null
    private var secondaryProduct: Product? = null

    init {
        viewModelScope.launch {
            productsRepository.observePrimaryProduct()
                .collect { product ->
                    primaryProduct = product
                    // Each emission replaces the stored product and resets selectedOption to 0
                    // before the cards are rebuilt.
                    refreshOptions(resetSelection = true)
                }
        }

        viewModelScope.launch {
            productsRepository.observeSecondaryProduct()
                .collect { product ->
                    secondaryProduct = product
                    refreshOptions(resetSelection = true)
                }
        }

        analytics.logEvent("pro_version_screen_opened", null)

        // Runs once, one second after creation, and reads whatever the collectors have stored by
        // then; if either flow has not emitted yet, that product is null and no reminder appears.
        viewModelScope.launch {
            delay(1.toDuration(DurationUnit.SECONDS))
            if (isPrimaryPurchased() && isSecondaryPurchased()) {
                showCancelReminder()
            }
        }
    }

    // Re-applies the current selection to both option cards and the action button
    private fun refreshOptions(resetSelection: Boolean) {
        // The selection flags are captured before the optional reset, so the cards are rebuilt
        // from the choice that was active before this call.
        val previousOption = selectedOption
        val primarySelected = previousOption == 1
        val secondarySelected = previousOption == 2
        if (resetSelection) {
            selectedOption = 0
        }
        // If either card is missing from the current state, the method returns without updating
        // anything; because gproCard is checked first, a missing subCard still skips the whole
        // update.
        val gproCard = (currentState() as BillingViewState).gproCard ?: return
        // A purchased primary product never shows as selected, and the primary card is disabled
        // whenever the secondary product is purchased. Example: primary purchased, secondary not,
        // previous option 1 gives selected false and disabled false.
        val primaryOption = gproCard.copy(
            selected = if (isPrimaryPurchased()) false else primarySelected,
            disabled = isSecondaryPurchased()
        )
        val subCard = (currentState() as BillingViewState).subCard ?: return
        // The secondary card likewise cannot appear selected once its product is purchased; both
        // cards and the button go out in one updateState call.
        updateState(
            primaryOption,
            subCard.copy(selected = if (!isSecondaryPurchased()) secondarySelected else false),
            buildActionButton()
        )
    }

    fun handleEvent(event: BillingEvent) {
        when (event) {
            is BuyClicked -> viewModelScope.launch {
                // The purchase is launched in viewModelScope with the selection at click time,
                // which is 0 when nothing is chosen.
                billingClient.purchase(selectedOption)
            }

            is BackClicked -> navigate(NavigationEvent.NavigateBack)
            is PrimaryOptionClicked -> {
                // The primary card toggles only while the primary product is purchased and the
                // secondary is not; otherwise a snackbar is shown, its text chosen by whether the
                // secondary product is purchased.
                if (isPrimaryPurchasedWithoutSecondary().not()) {
                    navigate(
                        NavigationEvent.ShowSnackbar(
                            message = StringResource(
                                resId = if (!isSecondaryPurchased())
                                    R.string.billing_cannot_buy_subscription
                                else
                                    R.string.billing_cannot_buy_lifetime
                            )
                        )
                    )
                    return
                }
                // Clicking a selected card clears the selection, and clicking an unselected one
                // selects it and unselects the other card. Only cards present in the state are
                // sent. The button is built after selectedOption changes, so it reflects the new
                // choice. Example: option 2 selected, primary clicked gives selectedOption 1,
                // gproCard selected and subCard unselected.
                val wasSelected = selectedOption == 1
                selectedOption = if (wasSelected) 0 else 1
                val offers = buildList {
                    (currentState() as BillingViewState).gproCard?.let { add(it.copy(selected = !wasSelected)) }
                    if (!wasSelected) (currentState() as BillingViewState).subCard?.let { add(it.copy(selected = false)) }
                    add(buildActionButton())
                }
                updateState(*offers.toTypedArray())
            }
            is SecondaryOptionClicked -> {
                // The secondary card toggles only while the secondary product is purchased; the
                // rest mirrors the primary branch with option 2 and the cards swapped.
                if (isSecondaryLicensed().not()) {
                    navigate(
                        NavigationEvent.ShowSnackbar(
                            message = StringResource(
                                resId = R.string.billing_cannot_buy_lifetime
                            )
                        )
                    )
                    return
                }
                val wasSelected = selectedOption == 2
                selectedOption = if (wasSelected) 0 else 2
                val offers = buildList {
                    (currentState() as BillingViewState).subCard?.let { add(it.copy(selected = !wasSelected)) }
                    if (!wasSelected) (currentState() as BillingViewState).gproCard?.let { add(it.copy(selected = false)) }
                    add(buildActionButton())
                }
                updateState(*offers.toTypedArray())
            }
        }
    }

    fun openSubscriptions() {
        val packageName = appContext.packageName
        // Builds the Play Store subscription management address from this app's package name and a
        // fixed product id, then opens it with a VIEW intent.
        val uri = Uri.parse(
            "https://play.google.com/store/account/subscriptions?package=" + packageName +
                "&sku=sub_app_pro_version"
        )
        navigate(NavigationEvent.OpenIntent("android.intent.action.VIEW", uri))
    }

    fun showCancelReminder() {
        // Passing this view model as the action listener routes a tap on the snackbar button back
        // to onSnackbarAction.
        navigate(
            NavigationEvent.ShowSnackbar(
                StringResource(R.string.billing_remember_to_cancel_subscription),
                NavigationEvent.ShowSnackbar.Action(StringResource(R.string.cancel_button_text), this)
            )
        )
    }

    override fun onSnackbarAction(actionId: Int) {
        // Only action id 1 opens the subscription page; any other id is ignored.
        if (actionId == 1) {
            openSubscriptions()
        }
    }

    public override fun onCleared() {
        disposables.forEach {
            it.clear()
        }
    }

    /**
     * The initial state sets only the license card and an enabled, non-loading buy button.
     */
    override fun buildState(): Any = BillingViewState(
        licenseCard = buildLicenseState(),
        actionButton = BillingItem.ActionButton(
            label = StringResource(R.string.purchase_button_text_buy),
            isEnabled = true,
            isLoading = false
        )
    )

    fun isSecondaryLicensed(): Boolean {
        return secondaryProduct?.state == ProductState.STATE_PURCHASED
    }

    fun isPrimaryPurchasedWithoutSecondary(): Boolean {
        return primaryProduct?.state == ProductState.STATE_PURCHASED && isSecondaryPurchased().not()
    }

    fun buildActionButton(): BillingItem.ActionButton {
        // secondOptionSelected holds only for option 1 when the primary product alone is
        // purchased, and subscriptionSelected only for option 2 when the secondary product is
        // purchased. The button is enabled in just those two cases. The manage label appears only
        // when nothing is selected and canManage holds. Example: primary purchased, secondary not,
        // option 0 gives the manage label, disabled, with isLoading true.
        val secondOptionSelected = selectedOption == 1 && isPrimaryPurchasedWithoutSecondary()
        val subscriptionSelected = selectedOption == 2 && isSecondaryLicensed()
        val canManage = isPrimaryPurchased() || listOf(
            secondOptionSelected, subscriptionSelected
        ).any { it }
        return BillingItem.ActionButton(
            label = if (canManage && selectedOption == 0)
                StringResource(R.string.manage_sub_button_text)
            else
                StringResource(R.string.purchase_button_text_buy),
            isEnabled = secondOptionSelected || subscriptionSelected,
            isLoading = canManage
        )
    }

    fun isSecondaryPurchased(): Boolean {
        return secondaryProduct?.state == ProductState.STATE_PURCHASED
    }

    fun isPrimaryPurchased(): Boolean {
        return primaryProduct?.state == ProductState.STATE_PURCHASED
    }

    fun buildLicenseState(): BillingItem.LicenceState {
        // Either purchased product yields the success-colored purchased state. With neither
        // purchased, including products that have not loaded yet, the unpurchased state is
        // returned.
        val purchased = isPrimaryPurchased() || isSecondaryPurchased()
        val pending = purchased
                || isSecondaryPurchased()
                || isPrimaryPurchased() || isSecondaryPurchased()

        return if (purchased) {
            BillingItem.LicenceState(
                text = StringResource(R.string.licence_state_purchased),
                color = R.color.colorSuccess
            )
        } else if (pending) {
            BillingItem.LicenceState(
                text = StringResource(R.string.licence_state_pending),
                color = R.color.colorPrimary
            )
        } else {
            BillingItem.LicenceState(
                text = StringResource(R.string.licence_state_unpurchased),
                color = R.color.colorTextInactive
            )
        }
    }
}
