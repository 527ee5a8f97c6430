/*
 * Holds the click-actions screen as partial states and turns each ViewAction into a state change,
 * a navigation event or a launched coroutine. Creating it starts ClickActionsCombiner, refresh
 * launches DispatchPendingCoroutine, and onCleared resets each of the six use cases gathered in
 * the constructor. Delete and toggle requests pass a pro check and run with a
 * SnapshotErrorReporter in their context. Adding is capped at 50 entries.
 */
package app.clickactions.ui;

import androidx.lifecycle.Z_2;

import app.zaldevik.volumee.ui.billing.BillingActivity;
import app.state.SnapshotErrorReporter;
import app.state.PartialStateHolder;
import app.state.ViewModelLifecycle;
import app.ui.NavControllerEvent;
import app.ui.NavigationEvent;
import app.ui.ShowSnackbar;
import checks.Equality;
import collections.ListUtils;
import collections.MapUtils;
import keys.ContextKey;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineDispatcher;
import coroutines.CoroutineLauncher;
import model.AddClickAction;
import model.ProVersionInfoClicked;
import model.ClickActionItemClicked;
import model.ClickActionsState;
import model.LoadingState;
import model.AddButtonClicked;
import model.DeleteClickActionClicked;
import model.ClickActionSwitchToggled;
import model.ViewAction;
import operations.ClickActionUseCase;
import operations.ReorderClickActionUseCase;
import policy.Policy;
import prefs.PreferenceManager;
import purchase.IsProVersionPurchasedUseCase;
import text.LiteralString;
import text.ResDisplayableString;
import trigger.Action;
import usecase.PreferenceSource;
import usecase.Resettable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClickActionsViewModel extends PartialStateHolder implements ViewModelLifecycle {
    public Action pendingUpdate;
    public final PreferenceSource billingUseCase;
    public final ClickActionUseCase deleteUseCase;
    public boolean isProUser;
    public final IsProVersionPurchasedUseCase isProVersionPurchasedUseCase;
    public final CoroutineDispatcher ioDispatcher;
    public final PreferenceManager repository;
    public final ReorderClickActionUseCase reorderUseCase;
    public final PreferenceSource syncUseCase;
    public final ClickActionUseCase toggleUseCase;
    public final ArrayList pendingEffects;
    public final ContextKey stateHolder;
    public final List useCases;

    public ClickActionsViewModel(CoroutineDispatcher coroutineDispatchers, PreferenceManager preferenceManager, PreferenceSource billingUseCase, IsProVersionPurchasedUseCase isProVersionPurchasedUseCase, PreferenceSource syncServiceUseCase, ClickActionUseCase deleteClickActionUseCase, ReorderClickActionUseCase reorderClickActionUseCase, ClickActionUseCase toggleClickActionUseCase) {
        Equality.checkNotNullParameter(coroutineDispatchers, "ioDispatcher");
        Equality.checkNotNullParameter(isProVersionPurchasedUseCase, "isProVersionPurchasedUseCase");
        this.ioDispatcher = coroutineDispatchers;
        this.repository = preferenceManager;
        this.billingUseCase = billingUseCase;
        this.isProVersionPurchasedUseCase = isProVersionPurchasedUseCase;
        this.syncUseCase = syncServiceUseCase;
        this.deleteUseCase = deleteClickActionUseCase;
        this.reorderUseCase = reorderClickActionUseCase;
        this.toggleUseCase = toggleClickActionUseCase;
        this.stateHolder = new ContextKey(9);
        // Collected so onCleared can reset them in one loop; the dispatcher and the preference
        // manager are not in this list, so onCleared leaves them alone.
        this.useCases = ListUtils.listOf(new Resettable[]{billingUseCase, isProVersionPurchasedUseCase, syncServiceUseCase, deleteClickActionUseCase, reorderClickActionUseCase, toggleClickActionUseCase});
        this.pendingEffects = new ArrayList();
        // Launched from the constructor, so the combiner runs for every instance without any call
        // from the fragment.
        CoroutineLauncher.launch(Z_2.i(this), null, null, new ClickActionsCombiner(this, null), 3);
    }

    @Override
    public final void refresh() {
        // Each refresh launches a new coroutine; calls are not merged.
        CoroutineLauncher.launch(Z_2.i(this), null, null, new DispatchPendingCoroutine(this, null), 3);
    }

    @Override
    public final void onCleared() {
        Iterator it = this.useCases.iterator();
        while (it.hasNext()) {
            ((Resettable) it.next()).reset();
        }
    }

    @Override
    public final Policy getPolicy() {
        return this.stateHolder;
    }

    @Override
    public final Object getInitialState() {
        // No header or list yet and the progress indicator visible, so the screen shows loading
        // until the first real state arrives.
        return new ClickActionsState(null, null, new LoadingState(true));
    }

    /**
     * Counts entries in pendingEffects: with 49 it returns false; with 50 or more it shows a
     * snackbar whose text takes the literal "50" as its argument and returns true, so callers
     * stop.
     */
    public final boolean isLimitReached() {
        if (this.pendingEffects.size() < 50) {
            return false;
        }
        applyPartialStates(new ShowSnackbar(new ResDisplayableString(2131886207, new LiteralString("50")), null, 6));
        return true;
    }

    public final void handleAction(ViewAction viewAction) {
        if (viewAction instanceof ClickActionItemClicked) {
            // Item clicks run in ClickActionEventHandler, which picks the edit screen by the type
            // of click.
            CoroutineLauncher.launch(Z_2.i(this), null, null, new ClickActionEventHandler(((ClickActionItemClicked) viewAction).clickAction, null, this), 3);
            return;
        }
        if (viewAction instanceof DeleteClickActionClicked) {
            // While isProUser is false the delete is refused with a snackbar and no coroutine
            // starts.
            if (!this.isProUser) {
                applyPartialStates(new ShowSnackbar(new ResDisplayableString(2131886205), null, 6));
                return;
            } else {
                // The SnapshotErrorReporter goes in as the coroutine's context, carrying a message
                // resource of its own.
                CoroutineLauncher.launch(Z_2.i(this), new SnapshotErrorReporter(this, new ResDisplayableString(2131886291)), null, new FindRouteCoroutine(((DeleteClickActionClicked) viewAction).clickAction, null, this), 2);
                return;
            }
        }
        if (viewAction instanceof ClickActionSwitchToggled) {
            // Same pro check as for DeleteClickActionClicked.
            if (!this.isProUser) {
                applyPartialStates(new ShowSnackbar(new ResDisplayableString(2131886205), null, 6));
                return;
            } else {
                CoroutineLauncher.launch(Z_2.i(this), new SnapshotErrorReporter(this, new ResDisplayableString(2131886291)), null, new SetVisibilityCoroutine(this, ((ClickActionSwitchToggled) viewAction).clickAction, ((ClickActionSwitchToggled) viewAction).visible, null), 2);
                return;
            }
        }
        if (viewAction instanceof AddClickAction) {
            if (isLimitReached()) {
                return;
            }
            // Both add actions pass -1 instead of an item's id, after the same limit check.
            applyPartialStates(new NavControllerEvent(new ToEditClickActionArgs(-1)));
        } else if (viewAction instanceof AddButtonClicked) {
            if (isLimitReached()) {
                return;
            }
            applyPartialStates(new NavControllerEvent(new ToEditClickActionArgs(-1)));
        } else if (!(viewAction instanceof ProVersionInfoClicked)) {
            throw new NoWhenBranchMatchedException();
        } else {
            // Opens BillingActivity with a background colour extra and a map from two view ids to
            // the names "Activity.Icon" and "Activity.Container".
            applyPartialStates(new NavigationEvent(BillingActivity.class, MapUtils.mapOf(new Pair("containerBackgroundColor", Integer.valueOf(2131034182))), null, MapUtils.mapOfPairs(new Pair[]{new Pair(Integer.valueOf(2131231269), "Activity.Icon"), new Pair(Integer.valueOf(2131231272), "Activity.Container")}), 20));
        }
    }

    /** The pro-status use case, as the list transformer reads it. */
    public final IsProVersionPurchasedUseCase getProStatusProvider() {
        return this.isProVersionPurchasedUseCase;
    }

    /** The list's user events, as the fragment hands them on (same as handleAction). */
    public final void onEvent(ViewAction viewAction) {
        handleAction(viewAction);
    }

    /** Applies the header, list and progress parts the list transformer made. */
    public final void setItems(Object... partialStates) {
        launchPartialUpdate(partialStates);
    }
}
