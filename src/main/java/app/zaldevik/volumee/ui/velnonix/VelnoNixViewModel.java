/*
 * Backs the supported-players screen: two observer coroutines started in the constructor follow
 * the player list and the selection. handleEvent turns user actions into handler coroutines or
 * navigation. Changing the mode or toggling a player depends on isProUnlocked, and while it is
 * false the only effect is a buy-pro snackbar. trackPlayersChanged is a static helper that logs
 * the mode, the selected count and the total count to analytics. release closes the six use cases
 * and the repository held in disposables.
 */
package app.zaldevik.volumee.ui.velnonix;

import playersusecases.PlayerFilterUseCase;
import playersusecases.PlayerListUseCase;
import playersusecases.PlayerOrderUseCase;
import playersusecases.PlayerSelectionUseCase;
import playersusecases.PlayerSortUseCase;

import android.os.Bundle;

import app.zaldevik.volumee.ui.billing.BillingActivity;

import state.UiState;

import bg.f_2;

import core.Disposable;

import analytics.Analytics;

import cg.a0_2;

import navigation.Navigation;

import playersactions.ObservePlayerList;
import playersactions.ObservePlayerSelection;
import playersactions.SelectModeHandler;
import playersactions.TogglePlayerHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import playersmodel.BuyProClicked;
import playersmodel.ListState;
import playersmodel.ModeSelected;
import playersmodel.PlayerToggled;
import playersmodel.PlayersEvent;
import playersmodel.PlayersUiState;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlin.collections.ArraysKt;

import base.BaseViewModel;

import usecase.Closeable;

import playback.PlayerStateUseCase;
import playback.TileSource;

import players.PlayerInfo;

import strings.StringResource;

import va.o8_2;

import options.PlayerListMode;

public final class VelnoNixViewModel extends BaseViewModel {
    public final PlayerListUseCase playerListUseCase;
    public final PlayerSelectionUseCase playerSelectionUseCase;
    public final PlayerFilterUseCase playerFilterUseCase;
    public final PlayerSortUseCase playerSortUseCase;
    public final PlayerOrderUseCase playerOrderUseCase;
    /**
     * Included in disposables, so release closes it along with the six use cases.
     */
    public final TileSource playerRepository;
    public final PlayerStateUseCase playerStateUseCase;
    /**
     * Not in disposables, so release does not close it; trackPlayersChanged logs through it.
     */
    public final Analytics analytics;

    public final UiState uiState = new UiState();
    public final List<Closeable<Object>> disposables;

    /**
     * Starts false by Java default, so until it is set, ModeSelected and PlayerToggled only show
     * the pro snackbar.
     */
    public boolean isProUnlocked;

    public VelnoNixViewModel(
            PlayerListUseCase playerListUseCase,
            PlayerSelectionUseCase playerSelectionUseCase,
            PlayerFilterUseCase playerFilterUseCase,
            PlayerSortUseCase playerSortUseCase,
            PlayerOrderUseCase playerOrderUseCase,
            TileSource playerRepository,
            PlayerStateUseCase playerStateUseCase,
            Analytics analytics)
    {
        this.playerListUseCase = playerListUseCase;
        this.playerSelectionUseCase = playerSelectionUseCase;
        this.playerFilterUseCase = playerFilterUseCase;
        this.playerSortUseCase = playerSortUseCase;
        this.playerOrderUseCase = playerOrderUseCase;
        this.playerRepository = playerRepository;
        this.playerStateUseCase = playerStateUseCase;
        this.analytics = analytics;
        this.disposables = ArraysKt.asList(new Closeable[]{
                playerListUseCase,
                playerSelectionUseCase,
                playerFilterUseCase,
                playerSortUseCase,
                playerOrderUseCase,
                playerRepository,
                playerStateUseCase
        });
        // Each observer runs in its own coroutine in viewModelScope and is handed this ViewModel.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ObservePlayerList(this, null), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ObservePlayerSelection(this, null), 3);
    }

    /**
     * Static, so it takes the ViewModel explicitly; a null mode is logged as ALL, and a null list
     * as zero selected and zero total. Example: mode null with three players, two of them
     * selected, logs mode "all", selected_players 2 and all_players 3.
     */
    public static final void trackPlayersChanged(VelnoNixViewModel model, PlayerListMode playerListMode, List playerList) {
        Analytics analytics = model.analytics;
        if (playerListMode == null) {
            playerListMode = PlayerListMode.ALL;
        }
        int allPlayers = 0;
        int selectedPlayers;
        if (playerList != null) {
            // Selected players are gathered into a list only to be counted; every element must be
            // a PlayerInfo, or the cast throws.
            ArrayList selected = new ArrayList<>();
            Iterator iterator = playerList.iterator();
            while (iterator.hasNext()) {
                Object player = iterator.next();
                if (((PlayerInfo) player).isSelected) {
                    selected.add(player);
                }
            }
            selectedPlayers = selected.size();
        } else {
            selectedPlayers = 0;
        }
        if (playerList != null) {
            allPlayers = playerList.size();
        }
        Bundle bundle = new Bundle();
        int ordinal = playerListMode.ordinal();
        String mode;
        // Ordinal 0 maps to "all" and 1 to "selected"; any other ordinal throws o8_2, so a new
        // PlayerListMode constant needs a branch here.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new o8_2();
            }
            mode = "selected";
        } else {
            mode = "all";
        }
        bundle.putString("mode", mode);
        // The int counts widen to long for putLong.
        bundle.putLong("selected_players", selectedPlayers);
        bundle.putLong("all_players", allPlayers);
        analytics.logEvent("supported_players_changed", bundle);
    }

    /**
     * Mode and toggle events pass the same isProUnlocked check; BuyProClicked is never checked,
     * and any other event is ignored.
     */
    public final void handleEvent(PlayersEvent playersEvent) {
        if (playersEvent instanceof ModeSelected) {
            PlayerListMode playerListMode = ((ModeSelected)playersEvent).mode;
            if (!isProUnlocked) {
                showProPurchaseSnackbar();
            }
            else {
                // The chosen mode is given to SelectModeHandler as a constructor argument, and the
                // handler runs in its own coroutine.
                CoroutineLauncher.launch(
                        ViewModelKt.getViewModelScope(this),
                        null,
                        null,
                        new SelectModeHandler(this, playerListMode, null),
                        3
                );
            }
        } else if (playersEvent instanceof PlayerToggled) {
            PlayerInfo player = ((PlayerToggled)playersEvent).player;
            if (!isProUnlocked) {
                showProPurchaseSnackbar();
            }
            else {
                // The toggled player is passed to TogglePlayerHandler the same way the mode is
                // passed above.
                CoroutineLauncher.launch(
                        ViewModelKt.getViewModelScope(this),
                        null,
                        null,
                        new TogglePlayerHandler(this, player, null),
                        3
                );
            }
        } else if (playersEvent instanceof BuyProClicked) {
            // Starts the billing activity, passing "containerBackgroundColor" together with
            // colorPrimaryDark in one f_2, and each of the proIcon and proVersionInfoCard view ids
            // together with a name.
            emit(
                    new Navigation.StartActivity<>(
                            BillingActivity.class,
                            b1.b_2.j(
                                    new f_2<>("containerBackgroundColor", app.zaldevik.volumee.R.color.colorPrimaryDark)
                            ),
                            null,
                            a0_2.q(
                                    new f_2<>(app.zaldevik.volumee.R.id.proIcon, "Activity.Icon"),
                                    new f_2<>(app.zaldevik.volumee.R.id.proVersionInfoCard, "Activity.Container")
                            ),
                            0,
                            20
                    )
            );
        }
    }

    public static final PlayersUiState stateOf(VelnoNixViewModel model) {
        // The cast holds only while every submitted state is a PlayersUiState, as the initial one
        // is; any other state type throws ClassCastException.
        return (PlayersUiState) model.getCurrentState();
    }

    @Override
    public final Object createInitialState() {
        // Before the observers submit anything, the list state is Loading rather than an empty
        // list.
        return new PlayersUiState(new ListState.Loading(true), 7);
    }

    @Override
    public final Disposable getEventChannel() {
        return uiState;
    }

    @Override
    public final void release() {
        // Closes the disposables in constructor order; a close that throws stops the loop.
        Iterator<Closeable<Object>> iterator = disposables.iterator();

        while(iterator.hasNext()) {
            iterator.next().close();
        }
    }

    public final void showProPurchaseSnackbar() {
        // Shared by the two checked branches, and goes out through emit rather than submit.
        emit(new Navigation.ShowSnackbar(new StringResource(app.zaldevik.volumee.R.string.supported_players_snackbar_buy_pro_version), null, 6));
    }
}
