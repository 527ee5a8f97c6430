/*
 * Holds the state of the long-click action screen and reacts to user actions. Screen sections,
 * such as the action list, action hint, delay hint and premium section, are published as
 * PartialState values through launchPartialUpdate. One-shot results such as navigation, snackbars
 * and closing go through applyPartialStates. The constructor launches two tasks in the view model
 * scope, and a LoadClickAction with a new id launches another. selectedActionType, premiumUnlocked
 * and actionTypeInfo are mutable fields that the flow collectors write, and premiumUnlocked
 * decides whether SAVE runs.
 */
package e3;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.lifecycle.ViewModelKt;

import app.display.ActionTypeDisplayable;
import app.zaldevik.volumee.ui.billing.BillingActivity;
import app.mediacontrols.ActionHintProvider;
import app.mediacontrols.ActionSequenceBuilder;
import app.mediacontrols.ActionTypeSwitchMap;
import app.mediacontrols.ClickActionUpdater;
import app.notification.ActionNotificationPreference;
import app.notification.ActionNotificationProvider;
import app.state.PartialStateHolder;
import app.ui.CloseScreen;
import app.ui.NavigationEvent;
import app.ui.ShowSnackbar;
import app.ui.UiEvent;

import data.Clearable;
import sources.PreferenceSource;

import helpers.AppHelpers;

import model.ActionHintState;
import model.ActionTypesState;
import model.EditLongClickActionState;
import model.LoadClickAction;
import model.OpenPremiumAction;
import model.PartialState;
import model.ScreenAction;
import model.SelectActionType;
import model.UserAction;

import text.ResDisplayableString;

import trigger.Action;
import trigger.ActionType;

import ui.SuspendAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EditLongClickActionViewModel extends PartialStateHolder {
    public final ActionHintProvider analytics;
    public final PreferenceSource activityRepository;
    /**
     * The last non-null Action received by the kind-0 collector.
     */
    public Action actionTypeInfo;
    public final ActionSequenceBuilder actionRepository;
    public final List<Clearable> components;
    public final ScreenAction eventState;
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;
    public final ClickActionUpdater preferencesStore;
    public final ActionNotificationProvider billingManager;
    public final ActionNotificationPreference featureFlags;
    /**
     * Written by the premium collector. While it is false, SAVE shows a snackbar instead of
     * saving.
     */
    public boolean premiumUnlocked;
    /**
     * The last type passed to setActionType. It is compared there so the hint is republished only
     * on a real change.
     */
    public ActionType selectedActionType;
    /**
     * The id from the last LoadClickAction that differed from the previous one. Repeating the same
     * id starts no new load.
     */
    public Integer selectedActionId;

    public EditLongClickActionViewModel(kotlinx.coroutines.CoroutineDispatcher ioDispatcher, ActionSequenceBuilder actionSequenceBuilder, PreferenceSource preferenceSource, ClickActionUpdater clickActionUpdater, ActionNotificationProvider actionNotificationController, ActionNotificationPreference actionNotificationPreference, ActionHintProvider analytics) {
        R7.j_2.f(ioDispatcher, "ioDispatcher");
        this.ioDispatcher = ioDispatcher;
        this.actionRepository = actionSequenceBuilder;
        this.activityRepository = preferenceSource;
        this.preferencesStore = clickActionUpdater;
        this.billingManager = actionNotificationController;
        this.featureFlags = actionNotificationPreference;
        this.analytics = analytics;
        this.eventState = new ScreenAction();
        // All six collaborators are collected here so dispose can clear them together.
        List componentList = CollectionsKt.listOf(new Clearable[]{actionSequenceBuilder, preferenceSource, clickActionUpdater, actionNotificationController, actionNotificationPreference, analytics});
        this.components = componentList;
        // Both tasks run in the view model scope, so they are cancelled when the view model is
        // cleared.
        b8.y_2.w(ViewModelKt.getViewModelScope(this), null, null, new ObserveSettingsTask(this, null), 3);
        b8.y_2.w(ViewModelKt.getViewModelScope(this), null, null, new ObservePremiumTask(this, null), 3);
    }

    // Builds the action type list with the item of the given id marked as selected
    public static ActionTypesState buildActionList(int i) {
        // Items start unselected. The loop finds the first item whose actionId equals i, and i2
        // becomes -1 when none does, which leaves every item unselected. Because toActionItems
        // uses ordinals as ids, i = 2 selects the third ActionType.
        ArrayList items = new ArrayList(toActionItems(ArraysKt.toList(ActionType.values())));
        Iterator it = items.iterator();
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            }
            if (((ActionTypeDisplayable) it.next()).actionId == i) {
                break;
            }
            i2++;
        }
        Integer num = i2;
        if (i2 < 0) {
            num = null;
        }
        if (num != null) {
            int intValue = num.intValue();
            // The found item is replaced in the list by the value that select returns for it.
            items.set(intValue, ActionTypeDisplayable.select((ActionTypeDisplayable) items.get(intValue)));
        }
        return new ActionTypesState(items);
    }

    public static ArrayList toActionItems(List list) {
        // The capacity falls back to 10 when the input's size cannot be known.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ActionType actionType = (ActionType) it.next();
            R7.j_2.f(actionType, "actionType");
            // Each ActionType becomes an unselected item whose id is its ordinal, with title and
            // icon resources looked up per type.
            arrayList.add(new ActionTypeDisplayable(actionType.ordinal(), new ResDisplayableString(AppHelpers.getTitleRes(actionType)), AppHelpers.getIconRes(actionType), false));
        }
        return arrayList;
    }

    @Override
    public final void dispose() {
        // Clears every collaborator collected in the constructor.
        Iterator it = this.components.iterator();
        while (it.hasNext()) {
            ((Clearable) it.next()).clear();
        }
    }

    @Override
    public final SuspendAction getPolicy() {
        return this.eventState;
    }

    @Override
    public final Object getInitialState() {
        // The initial state has the full, unselected action list. The other three parts are null,
        // so the renderer leaves those sections untouched until updates arrive.
        return new EditLongClickActionState(null, new ActionTypesState(toActionItems(ArraysKt.toList(ActionType.values()))), null, null);
    }

    public final void setActionType(final ActionType actionType) {
        boolean z;
        // The change check happens before the field is stored, so the hint is republished only
        // when the type differs, including a switch to or from null.
        if (this.selectedActionType != actionType) {
            z = true;
        } else {
            z = false;
        }
        this.selectedActionType = actionType;
        if (z) {
            int i;
            if (actionType == null) {
                i = -1;
            } else {
                // The switch map turns the ordinal into a case number, and null becomes -1. Cases
                // 1 and 2 share one hint, case 3 gets another, and every other case publishes a
                // hint with null text.
                i = ActionTypeSwitchMap.$SwitchMap$G2$a_2[actionType.ordinal()];
            }
            ResDisplayableString resDisplayableString = null;
            if (i == 1 || i == 2) {
                resDisplayableString = new ResDisplayableString(2131886273);
            } else if (i == 3) {
                resDisplayableString = new ResDisplayableString(2131886274);
            }
            launchPartialUpdate(new PartialState[]{new ActionHintState(resDisplayableString)});
        }
    }

    public final void onAction(UserAction userAction) {
        Object found = null;
        if (userAction instanceof LoadClickAction) {
            // A new load starts only when the id differs from the last one. A null id is recorded
            // but starts no load.
            Integer num = this.selectedActionId;
            LoadClickAction loadClickAction = (LoadClickAction) userAction;
            Integer num2 = loadClickAction.clickActionId;
            if (!R7.j_2.a(num, num2)) {
                this.selectedActionId = num2;
                if (num2 != null) {
                    b8.y_2.w(ViewModelKt.getViewModelScope(this), null, null, new LoadClickActionTask(this, num2, null), 3);
                    return;
                }
                return;
            }
            return;
        }
        if (userAction instanceof SelectActionType) {
            // The ordinal is mapped back to an ActionType, or null if no type matches. The list is
            // then rebuilt with that ordinal selected, so the hint and the dropdown stay in step.
            int ordinal = ((SelectActionType) userAction).actionTypeOrdinal;
            Iterator it = ArraysKt.toList(ActionType.values()).iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (((ActionType) next).ordinal() == ordinal) {
                        found = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            setActionType((ActionType) found);
            launchPartialUpdate(new PartialState[]{buildActionList(ordinal)});
            return;
        }
        if (userAction instanceof OpenPremiumAction) {
            // Opening premium navigates to BillingActivity with a background colour extra and a
            // map from two view ids to names.
            applyPartialStates(new NavigationEvent(BillingActivity.class, MapsKt.mapOf(new kotlin.Pair("containerBackgroundColor", Integer.valueOf(2131034182))), null, MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(Integer.valueOf(2131231269), "Activity.Icon"), new kotlin.Pair(Integer.valueOf(2131231272), "Activity.Container")}), 20));
            return;
        }
        if (userAction.equals(ScreenAction.SAVE)) {
            // Saving is refused while premium is locked. A snackbar is shown and the save task is
            // never launched.
            if (!this.premiumUnlocked) {
                final ResDisplayableString resDisplayableString = new ResDisplayableString(2131886279);
                applyPartialStates(new ShowSnackbar(resDisplayableString, null, 6));
                return;
            }
            b8.y_2.w(ViewModelKt.getViewModelScope(this), null, null, new SaveClickActionTask(this, null), 3);
            return;
        }
        if (userAction.equals(ScreenAction.OPEN_NOTIFICATION)) {
            // The event to emit comes from the notification provider's createEvent.
            applyPartialStates((UiEvent) this.billingManager.createEvent());
            return;
        }
        // STAY is a deliberate no-op.
        if (userAction.equals(ScreenAction.STAY)) {
            return;
        }
        // Any action not matched above throws NoWhenBranchMatchedException, so only CLOSE reaches
        // the close event.
        if (!userAction.equals(ScreenAction.CLOSE)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        applyPartialStates(CloseScreen.INSTANCE);
    }
}
