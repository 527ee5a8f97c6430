/*
 * Backs a screen listing click actions, and its constructor starts an InitBlock coroutine in the
 * view model scope. User input arrives as ClickActionEvent through onEvent. Editing or toggling an
 * action runs only while isPro is true; otherwise the buy-pro snackbar is shown. Both add clicks
 * first check the size of the actions list against a cap of 50 and then finish the screen with
 * RESULT_OK. A result code of 1 in onResult launches a RefreshBlock, and onCleared closes all six
 * sources.
 */
package app.zaldevik.volumee.ui.clickactions;

import android.app.Activity;

import androidx.lifecycle.ViewModelKt;

import actions.Action;

import actionsources.FifthActionSource;
import actionsources.FourthActionSource;
import actionsources.SixthActionSource;
import actionsources.ThirdActionSource;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.billing.BillingActivity;

import clickactionsblocks.ActivityResult;
import clickactionsblocks.EditActionBlock;
import clickactionsblocks.InitBlock;
import clickactionsblocks.RefreshBlock;
import clickactionsblocks.SaveActionBlock;
import clickactionsblocks.ToggleActionBlock;

import clickactionsmodel.ActionAdded;
import clickactionsmodel.ActionEdited;
import clickactionsmodel.ActionUpdated;
import clickactionsmodel.ActionsLoadState;
import clickactionsmodel.AddActionClicked;
import clickactionsmodel.AddShortcutClicked;
import clickactionsmodel.ClickActionEvent;
import clickactionsmodel.ClickActionsState;
import clickactionsmodel.ProClicked;

import common.AdStateHolder;

import helpers.Builders;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;

import model.BillingClient;

import navigation.Navigation;

import preferences.PreferenceManager;

import sources.Closeable;

import state.Disposable;

import text.FormattedString;
import text.StringResource;

import tiles.ActionSource;
import tiles.TileSource;

import viewmodel.BaseViewModel;
import viewmodel.ErrorAction;
import viewmodel.ViewModelContract;

public final class ClickActionsViewModel extends BaseViewModel implements
    ViewModelContract {

  public final CoroutineDispatcher ioDispatcher;
  public final PreferenceManager preferenceManager;
  public final TileSource firstActionSource;
  public final ActionSource secondActionSource;
  public final ThirdActionSource thirdActionSource;
  public final FourthActionSource fourthActionSource;
  public final FifthActionSource fifthActionSource;
  public final SixthActionSource sixthActionSource;
  /**
   * Holds the six sources in constructor order. onCleared closes each one in this list, so a new
   * source field is released only if it is also added here.
   */
  public final List<Closeable<Object>> sources;

  public final AdStateHolder adState;
  /**
   * Only its size is read in this class: isMaxReached compares it with 50.
   */
  public final ArrayList actions;

  @Override public final Disposable getAdState() {
    return adState;
  }

  /**
   * Defaults to false. While it is false, ActionEdited and ActionUpdated only show the buy-pro
   * snackbar and launch nothing.
   */
  public boolean isPro;
  public BillingClient billingClient;

  @Override public final Object getInitialState() {
    return new ClickActionsState(new ActionsLoadState.Loaded(true), 3);
  }

  @Override public final void onResult(int resultCode) {
    // Only result code 1 leads to a refresh. Any other code returns without doing anything.
    if (resultCode != 1) return;
    // RefreshBlock is launched without an exception handler, unlike the save and toggle launches.
    Builders.launch(ViewModelKt.getViewModelScope(this), null, 0, new RefreshBlock(this, null), 3);
  }

  @Override public final void onCleared() {
    for (Closeable<?> source : sources) {
      source.close();
    }
  }

  public final void closeScreen() {
    // Finishes with Activity.RESULT_OK wrapped in an ActivityResult. onEvent reaches this only
    // after isMaxReached returns false.
    navigate(new Navigation.Finish(new ActivityResult(Activity.RESULT_OK), 2));
  }

  public final CoroutineExceptionHandler createErrorAction() {
    // Each call builds a new handler bound to this view model and the error_action_failed string.
    // It is passed as the exception handler for the save and toggle coroutines.
    return new ErrorAction(this, new StringResource(R.string.error_action_failed));
  }

  public final boolean isMaxReached() {
    // The cap is inclusive. With 49 actions this returns false; with 50 or more it shows the
    // snackbar and returns true. The limit appears both here and in the "50" text, so changing it
    // means editing both.
    if (actions.size() >= 50) {
      Navigation shortcutNavigation = new Navigation.ShowSnackbar(new StringResource(R.string.click_actions_snackbar_max_reached, new FormattedString("50")), null, 6);
      navigate(shortcutNavigation);
      return true;
    } else {
      return false;
    }
  }

  public final void showBuyProSnackbar() {
    Navigation shortcutNavigation = new Navigation.ShowSnackbar(new StringResource(R.string.click_actions_snackbar_buy_pro_version), null, 6);
    navigate(shortcutNavigation);
  }

  /**
   * Checks the event types in order. An event matching none of the branches is ignored.
   */
  public final void onEvent(ClickActionEvent event) {
    if (event instanceof ActionAdded) {
      Action action = ((ActionAdded) event).action;
      // Adding an action is not gated by isPro and runs EditActionBlock without an error handler.
      Builders.launch(ViewModelKt.getViewModelScope(this), null, 0, new EditActionBlock(action, this, null), 3);
    } else if (event instanceof ActionEdited) {
      Action action = ((ActionEdited) event).action;
      if (!isPro) {
        showBuyProSnackbar();
      } else {
        Builders.launch(ViewModelKt.getViewModelScope(this), createErrorAction(), 0, new SaveActionBlock(this, action, null), 2);
      }
    } else if (event instanceof ActionUpdated) {
      ActionUpdated updated = (ActionUpdated) event;
      boolean enabled = updated.enabled;
      Action action = updated.action;
      if (!isPro) {
        showBuyProSnackbar();
      } else {
        Builders.launch(ViewModelKt.getViewModelScope(this), createErrorAction(), 0, new ToggleActionBlock(this, action, enabled, null), 2);
      }
    } else if (event instanceof AddActionClicked) {
      // Both add clicks take the same path. At the cap they stay on the screen with the snackbar
      // shown; otherwise the screen finishes.
      if (isMaxReached()) return;
      closeScreen();
    } else if (event instanceof AddShortcutClicked) {
      if (isMaxReached()) return;
      closeScreen();
    } else if (event instanceof ProClicked) {
      // Opens BillingActivity with a background-colour extra and a map from the proIcon and
      // proVersionInfoCard view ids to fixed names.
      Navigation shortcutNavigation = new Navigation.StartActivity<>(BillingActivity.class,
          Builders.mapOf(new Pair<>("containerBackgroundColor", Integer.valueOf(R.color.colorPrimaryDark))), null,
          MapsKt.mapOf(new Pair<>(Integer.valueOf(R.id.proIcon), "Activity.Icon"),
              new Pair<>(Integer.valueOf(R.id.proVersionInfoCard), "Activity.Container")),
          0, 20);
      navigate(shortcutNavigation);
    }
  }

  public ClickActionsViewModel(CoroutineDispatcher ioDispatcher, PreferenceManager preferenceManager, TileSource firstActionSource, ActionSource secondActionSource, ThirdActionSource thirdActionSource, FourthActionSource fourthActionSource, FifthActionSource fifthActionSource, SixthActionSource sixthActionSource) {
    super();
    this.ioDispatcher = ioDispatcher;
    this.preferenceManager = preferenceManager;
    this.firstActionSource = firstActionSource;
    this.secondActionSource = secondActionSource;
    this.thirdActionSource = thirdActionSource;
    this.fourthActionSource = fourthActionSource;
    this.fifthActionSource = fifthActionSource;
    this.sixthActionSource = sixthActionSource;


    this.adState = new AdStateHolder();
    // Collects the six sources in one list so onCleared can close them together.
    this.sources  = CollectionsKt.<Closeable<Object>>listOf(new Closeable[]{ firstActionSource, secondActionSource, thirdActionSource, fourthActionSource, fifthActionSource, sixthActionSource });
    this.actions  = new ArrayList();
    // This is launched last, so every field above is assigned before InitBlock can run.
    Builders.launch(ViewModelKt.getViewModelScope(this), null, 0, new InitBlock(this, null), 3);
  }
}
