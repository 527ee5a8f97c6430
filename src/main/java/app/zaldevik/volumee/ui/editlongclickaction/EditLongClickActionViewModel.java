/*
 * Backs a screen that picks an action type and an action id. Its item list has one entry per
 * ActionType, with the ordinal as id. When a type is chosen, the matching item is re-emitted as
 * selected. When the chosen type changes, a message from fifthActionSource is emitted.
 * Construction launches LoadInitialBlock and ObserveSelectionBlock. A new non-null id launches
 * SelectedIdBlock, and BuyProEvent launches SaveSelectionBlock only when isPro is true. onCleared
 * closes all six sources, including preferenceManager.
 */
package app.zaldevik.volumee.ui.editlongclickaction;

import androidx.lifecycle.ViewModelKt;

import actionsources.FifthEditSource;
import actionsources.FourthEditSource;
import actionsources.PreferenceSource;
import actionsources.SixthActionSource;
import actionsources.ThirdEditSource;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.billing.BillingActivity;
import app.zaldevik.volumee.utils.string.DisplayableString;

import common.ActionDisplay;
import common.AdStateTracker;
import common.BuyProEvent;
import common.CloseEvent;
import common.EditEvent;

import editlongclickactionblocks.LoadInitialBlock;
import editlongclickactionblocks.ObserveSelectionBlock;
import editlongclickactionblocks.SaveSelectionBlock;
import editlongclickactionblocks.SelectedIdBlock;

import editlongclickactionmodel.ActionIdSelected;
import editlongclickactionmodel.ActionTypeSelected;
import editlongclickactionmodel.BuyProClicked;
import editlongclickactionmodel.EditLongEvent;
import editlongclickactionmodel.EditLongState;
import editlongclickactionmodel.EditLongUpdate;

import helpers.Builders;

import items.ActionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import model.ActionType;
import model.BillingClient;

import navigation.Navigation;

import sources.Closeable;

import state.Disposable;

import text.StringResource;

import tiles.TileSource;

import viewmodel.BaseViewModel;

public final class EditLongClickActionViewModel extends BaseViewModel {

  public final CoroutineDispatcher ioDispatcher;
  public final PreferenceSource preferenceManager;
  public final TileSource firstActionSource;
  public final SixthActionSource secondActionSource;
  public final ThirdEditSource thirdActionSource;
  public final FourthEditSource fourthActionSource;
  public final FifthEditSource fifthActionSource;
  /**
   * Unlike the click-actions list, this one also includes preferenceManager. onCleared closes
   * every entry.
   */
  public final List<Closeable<Object>> sources;

  public final AdStateTracker adState;

  @Override public final Disposable getAdState() {
    return adState;
  }

  public boolean isPro;
  /**
   * Null until an ActionIdSelected event sets it. Intrinsics.areEqual makes null compared with
   * null count as unchanged.
   */
  public Integer selectedActionId;
  public BillingClient billingClient;
  /**
   * Null at start. setSelectedType compares by reference, which is exact for enum constants.
   */
  public ActionType selectedActionType;

  @Override public final Object getInitialState() {
    // The first list holds one item per ActionType, each built with false as the last ActionItem
    // argument.
    return new EditLongState(new EditLongUpdate.ActionList(toActionItems(getActionTypes())), 13);
  }

  @Override public final void onCleared() {
    for (Closeable<?> source : sources) {
      source.close();
    }
  }

  public final List<ActionType> getActionTypes() {
    return ArraysKt.toList(ActionType.values());
  }

  public final void setSelectedType(ActionType type) {
    // The change is tested before the assignment, so choosing the same type twice emits nothing. A
    // null type replacing a non-null one counts as a change, and its request is made with null.
    boolean isChanged = selectedActionType != type;
    selectedActionType = type;
    if (isChanged) {
      // The cast assumes fifthActionSource returns a DisplayableString for this request.
      DisplayableString message = (DisplayableString) fifthActionSource.get(new FifthEditSource.Request(type));
      emit(new EditLongUpdate.ShowMessage(message));
    }
  }

  public final void onEvent(EditLongEvent event) {
    if (event instanceof ActionIdSelected) {
      Integer id = ((ActionIdSelected) event).id;
      // A repeated id is ignored. A change to null clears the stored id without launching a block.
      if (!Intrinsics.areEqual(selectedActionId, id)) {
        selectedActionId = id;
        if (id != null) {
          Builders.launch(ViewModelKt.getViewModelScope(this), null, 0, new SelectedIdBlock(this, id, null), 3);
        }
      }
      return;
    }

    if (event instanceof ActionTypeSelected) {
      int id = ((ActionTypeSelected) event).id;
      // find returns the ActionType whose ordinal equals the id, or null if none does. For
      // example, id 0 picks the first enum constant.
      setSelectedType(CollectionsKt.find(getActionTypes(), it -> it.ordinal() == id));
      // The list is emitted for the raw id even when no type matched. In that case updateSelection
      // marks no item.
      emit(updateSelection(id));
      return;
    }

    if (event instanceof BuyProClicked) {
      Navigation shortcutNavigation = new Navigation.StartActivity<>(BillingActivity.class,
          Builders.mapOf(new Pair<>("containerBackgroundColor", Integer.valueOf(R.color.colorPrimaryDark))), null,
          MapsKt.mapOf(new Pair<>(Integer.valueOf(R.id.proIcon), "Activity.Icon"),
              new Pair<>(Integer.valueOf(R.id.proVersionInfoCard), "Activity.Container")),
          0, 20);
      navigate(shortcutNavigation);
      return;
    }

    if (Intrinsics.areEqual(event, EditEvent.INSTANCE)) {
      // thirdActionSource supplies the Navigation itself. The cast throws ClassCastException if it
      // returns another type.
      navigate((Navigation) thirdActionSource.get());
      return;
    }

    if (Intrinsics.areEqual(event, BuyProEvent.INSTANCE)) {
      // Saving runs only for pro users; others get the snackbar and nothing is launched.
      if (!isPro) {
        navigate(new Navigation.ShowSnackbar(new StringResource(R.string.edit_long_click_action_snackbar_buy_pro_version), null, 6));
      } else {
        Builders.launch(ViewModelKt.getViewModelScope(this), null, 0, new SaveSelectionBlock(this, null), 3);
      }
      return;
    }

    // This is the last check, so an event matching no branch does nothing.
    if (Intrinsics.areEqual(event, CloseEvent.INSTANCE)) {
      navigate(Navigation.Back.INSTANCE);
    }
  }

  public final List<ActionItem> toActionItems(List<? extends ActionType> actionTypes) {
    List<? extends ActionType> actionTypeList = actionTypes;
    // The input is a List, so collectionSizeOrDefault returns its size and the ArrayList is sized
    // once. Each type becomes an item with its ordinal, title string and icon.
    ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(actionTypeList, 10));
    Iterator iterator = actionTypeList.iterator();

    while (iterator.hasNext()) {
      ActionType actionType = (ActionType) iterator.next();
      result.add(new ActionItem(actionType.ordinal(), new StringResource(ActionDisplay.titleFor(actionType)), ActionDisplay.iconFor(actionType), false));
    }

    return result;
  }

  public final EditLongUpdate.ActionList updateSelection(int selectedId) {
    // Rebuilds the list from scratch on every call. Only the item for selectedId is changed, and
    // any earlier selection is dropped.
    List<ActionItem> items = CollectionsKt.toMutableList(toActionItems(getActionTypes()));
    int index = CollectionsKt.indexOfFirst(items, (item) -> {
      return item.id == selectedId;
    });
    // indexOfFirst returns -1 when no id matches; that maps to null and the list is emitted
    // unmarked. Ids are ordinals listed in enum order, so selectedId 2 matches index 2.
    Integer iv = index >= 0 ? index : null;
    if (iv != null) {
      int i = iv;
      items.set(i, ActionItem.copySelected(items.get(i)));
    }

    return new EditLongUpdate.ActionList(items);
  }

  public EditLongClickActionViewModel(CoroutineDispatcher ioDispatcher, PreferenceSource preferenceManager, TileSource firstActionSource, SixthActionSource secondActionSource, ThirdEditSource thirdActionSource, FourthEditSource fourthActionSource, FifthEditSource fifthActionSource) {
    super();
    this.ioDispatcher = ioDispatcher;
    this.preferenceManager = preferenceManager;
    this.firstActionSource = firstActionSource;
    this.secondActionSource = secondActionSource;
    this.thirdActionSource = thirdActionSource;
    this.fourthActionSource = fourthActionSource;
    this.fifthActionSource = fifthActionSource;


    this.adState = new AdStateTracker();
    // preferenceManager sits first in this list, so it is closed together with the action sources.
    this.sources = CollectionsKt.<Closeable<Object>>listOf(new Closeable[]{preferenceManager, firstActionSource, secondActionSource, thirdActionSource, fourthActionSource, fifthActionSource});
    // Two independent coroutines start in this order. Neither waits for the other.
    Builders.launch(ViewModelKt.getViewModelScope(this), null, 0, new LoadInitialBlock(this, null), 3);
    Builders.launch(ViewModelKt.getViewModelScope(this), null, 0, new ObserveSelectionBlock(this, null), 3);
  }
}
