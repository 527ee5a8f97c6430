/*
 * Holds the screen state for the supported players list, starting from a loading-only state
 * reduced by its own VelnoNixStateReducer. Construction immediately launches two coroutines: one
 * consumes the players flow and one combines states. handleIntent routes mode selection and player
 * toggling to coroutines when isProVersionPurchased is true, shows a snackbar otherwise, and turns
 * a billing intent into navigation. dispose resets each injected use case except analytics.
 */
package app.velnonix;

import collections.ListUtils;
import collections.MapUtils;

import android.os.Bundle;

import androidx.lifecycle.I_2;
import androidx.lifecycle.Z_2;

import app.zaldevik.volumee.ui.billing.BillingActivity;

import app.mediacontrols.ClickActionQuery;

import app.measurement2.VelnoNixStateReducer;

import app.billing.ProVersionChecker;

import app.player.status.SupportedPlayerDisplayable;

import app.state.PartialStateHolder;

import app.ui.NavigationEvent;
import app.ui.ShowSnackbar;

import checks.Equality;

import coroutines.CoroutineLauncher;

import sources.PreferenceSource;
import usecase.Resettable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import analytics.Analytics;

import clicks.PlayerListState;

import text.ResDisplayableString;

import ui.SuspendAction;

import velnonix.VelnoNixFlowProvider;
import velnonix.VelnoNixModePreference;
import velnonix.VelnoNixUpdateTask;

import playersstate.LoadingState;
import playersstate.OpenBillingIntent;
import playersstate.SelectModeIntent;
import playersstate.VelnoNixIntent;
import playersstate.VelnoNixState;
import playersstate.TogglePlayerIntent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class VelnoNixViewModel extends PartialStateHolder {

    public final Analytics analytics;

    public final ClickActionQuery billingUseCase;

    public final VelnoNixFlowProvider loadPlayersUseCase;

    public final ProVersionChecker isProVersionPurchasedUseCase;

    /**
     * Created here rather than injected, and exposed as the policy used to reduce partial states.
     */
    public final VelnoNixStateReducer stateHolder;

    public final PreferenceSource playersFilterUseCase;

    public final VelnoNixModePreference updatePlayersUseCase;

    public final VelnoNixUpdateTask selectPlayerUseCase;

    public final VelnoNixUpdateTask toggleModeUseCase;

    /**
     * Resettable list walked by dispose, in constructor argument order.
     */
    public final List useCases;

    /**
     * Gate for mode selection and player toggling. While it is false, both intents only show a
     * snackbar.
     */
    public boolean isProVersionPurchased;

    public VelnoNixViewModel(
            VelnoNixFlowProvider getVelnoNix,
            VelnoNixModePreference velnoNixModeUseCase,
            VelnoNixUpdateTask togglePlayerOnSupported,
            VelnoNixUpdateTask togglePlayerOnSupportedMode,
            ClickActionQuery isProVersionPurchased,
            PreferenceSource hasCompletedWelcome,
            ProVersionChecker isProVersionPurchasedUseCase,
            Analytics analytics
    ) {
        super();
        Equality.checkNotNullParameter(isProVersionPurchasedUseCase, "isProVersionPurchasedUseCase");
        Equality.checkNotNullParameter(analytics, "analytics");
        this.loadPlayersUseCase = getVelnoNix;
        this.updatePlayersUseCase = velnoNixModeUseCase;
        this.selectPlayerUseCase = togglePlayerOnSupported;
        this.toggleModeUseCase = togglePlayerOnSupportedMode;
        this.billingUseCase = isProVersionPurchased;
        this.playersFilterUseCase = hasCompletedWelcome;
        this.isProVersionPurchasedUseCase = isProVersionPurchasedUseCase;
        this.analytics = analytics;
        this.stateHolder = new VelnoNixStateReducer();
        int unusedShift = 4 >> 5;
        // All use cases except analytics are collected so that dispose() can reset them together.
        this.useCases = ListUtils.listOf(new Resettable[]{getVelnoNix, velnoNixModeUseCase, togglePlayerOnSupported, togglePlayerOnSupportedMode, isProVersionPurchased, hasCompletedWelcome, isProVersionPurchasedUseCase});
        // Both coroutines start as soon as the view model is constructed, before any intent is
        // handled.
        CoroutineLauncher.launch(Z_2.i(this), null, null, new PlayersFlowConsumer(this, null), 3);
        CoroutineLauncher.launch(Z_2.i(this), null, null, new CombineStatesTask(this, null), 3);
    }

    @Override
    public final void dispose() {
        // Each collected use case is reset in order. Analytics and the reducer are not part of the
        // list.
        final Iterator iterator = this.useCases.iterator();
        while (iterator.hasNext()) {
            ((Resettable) iterator.next()).reset();
        }
    }

    /**
     * Accepts exactly three intent kinds; any other VelnoNixIntent throws
     * NoWhenBranchMatchedException.
     */
    public final void handleIntent(VelnoNixIntent intent) {
        int unusedMask = 7 ^ 6;
        if (intent instanceof SelectModeIntent) {
            // Without the purchase flag, the same snackbar is emitted as a partial state and no
            // coroutine starts.
            if (!this.isProVersionPurchased) {
                this.applyPartialStates(new ShowSnackbar(new ResDisplayableString(2131886522), null, 6));
                return;
            }
            CoroutineLauncher.launch(
                Z_2.i(this), null, null, new CoroutineSelect(this, ((SelectModeIntent) intent).mode, null), 3
            );
        } else {
            if (intent instanceof TogglePlayerIntent) {
                if (!this.isProVersionPurchased) {
                    this.applyPartialStates(new ShowSnackbar(new ResDisplayableString(2131886522), null, 6));
                    return;
                }
                CoroutineLauncher.launch(
                    Z_2.i(this), null, null, new PlayerToggler(this, ((TogglePlayerIntent) intent).player, null), 3
                );
                return;
            }
            if (!(intent instanceof OpenBillingIntent)) {
                throw new NoWhenBranchMatchedException();
            }
            // The billing navigation carries a one-entry map keyed containerBackgroundColor and a
            // map pairing two ids with the names Activity.Icon and Activity.Container.
            Map map = MapUtils.mapOf(new Pair("containerBackgroundColor", 2131034182));
            Map map1 = MapUtils.mapOfPairs(new Pair[]{new Pair(2131231269, "Activity.Icon"), new Pair(2131231272, "Activity.Container")});
            this.applyPartialStates(new NavigationEvent(
                BillingActivity.class,
                map,
                null,
                map1,
                20
            ));
        }
    }

    /**
     * Logs supported_players_changed with the mode, the count of selected players and the total
     * count. A null mode is logged as ALL, and a null list logs both counts as 0. For example,
     * SELECTED with 5 players of which 2 are selected logs mode "selected", selected_players 2 and
     * all_players 5.
     */
    public static final void access$trackPlayersChanged(VelnoNixViewModel mode, PlayerListState other, ArrayList playersFilterUseCase) {
        Analytics event;
        java.lang.String playersFilterUseCase2;
        if (other == null) {
            other = PlayerListState.ALL;
        }
        int snapshotFlow = 0;
        int updatePlayersUseCase;
        if (playersFilterUseCase != null) {
            ArrayList selectedPlayers = new ArrayList();
            Iterator iterator = playersFilterUseCase.iterator();
            while (iterator.hasNext()) {
                java.lang.Object player = iterator.next();
                if (((SupportedPlayerDisplayable) player).isSelected) {
                    selectedPlayers.add(player);
                }
            }
            updatePlayersUseCase = selectedPlayers.size();
        } else {
            updatePlayersUseCase = 0;
        }
        if (playersFilterUseCase != null) {
            snapshotFlow = playersFilterUseCase.size();
        }
        event = mode.analytics;
        Bundle bundle = new Bundle();
        // Only ordinals 0 and 1 map to a mode string; any other ordinal throws.
        switch (other.ordinal()) {
            case 0:
                playersFilterUseCase2 = "all";
                break;
            case 1:
                playersFilterUseCase2 = "selected";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        bundle.putString("mode", playersFilterUseCase2);
        bundle.putLong("selected_players", (long) updatePlayersUseCase);
        bundle.putLong("all_players", (long) snapshotFlow);
        event.logEvent("supported_players_changed", bundle);
    }

    /** The one-shot events (snackbars, navigation) the fragment consumes. */
    public final I_2 stateData = this.actionEvents;

    /** The screen state the fragment renders. */
    public final I_2 getViewState() {
        // Returns the holder's state data, not the stateData field, which refers to the action
        // events.
        return getStateData();
    }

    @Override
    public final SuspendAction getPolicy() {
        // The reducer created in the constructor serves as the policy.
        return this.stateHolder;
    }

    @Override
    public final java.lang.Object getInitialState() {
        // Only the loading part is set, so the first render shows progress and leaves the header,
        // list and mode views untouched.
        LoadingState fullScreenLoading = new LoadingState(true);
        return new VelnoNixState(null, null, null, fullScreenLoading);
    }
}
