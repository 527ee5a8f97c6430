/*
 * Collects values from three flows for the view model and turns each value into partial
 * screen-state updates, with the kind passed to the constructor choosing the behaviour. Kind 0
 * takes a loaded Action, stores it on the view model, updates the selected action type and
 * republishes the action list with that type marked. Kind 1 turns a long-click duration into the
 * delay hint. Any other kind stores the premium flag and shows or hides the premium section.
 */
package e3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import clicks.LongClickDuration;

import text.ResDisplayableString;
import text.LiteralString;

import trigger.Action;
import trigger.ActionType;

import model.DelayHintState;
import model.PartialState;
import model.PremiumSectionState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ActionStateCollector implements FlowCollector {
    public final int kind;
    public final EditLongClickActionViewModel viewModel;

    public ActionStateCollector(EditLongClickActionViewModel editLongClickActionViewModel, int i) {
        this.kind = i;
        this.viewModel = editLongClickActionViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Action action = (Action) value;
                // A null action is ignored, and the emit finishes without touching the view model.
                if (action != null) {
                    EditLongClickActionViewModel editLongClickActionViewModel = this.viewModel;
                    editLongClickActionViewModel.actionTypeInfo = action;
                    ArrayList arrayList = new ArrayList();
                    int ordinal = action.getActionType().ordinal();
                    // This linear search finds the ActionType whose ordinal matches. If none
                    // matches, next stays null, and setActionType then publishes a hint with no
                    // text.
                    Iterator it = kotlin.collections.ArraysKt.toList(ActionType.values()).iterator();
                    Object next = null;
                    while (true) {
                        if (it.hasNext()) {
                            Object next2 = it.next();
                            if (((ActionType) next2).ordinal() == ordinal) {
                                next = next2;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // The type is set before the list is published. setActionType sends its own
                    // hint update only when the type actually changes.
                    editLongClickActionViewModel.setActionType((ActionType) next);
                    arrayList.add(EditLongClickActionViewModel.buildActionList(ordinal));
                    // The one-element list becomes an array so it can be passed as the
                    // partial-state vararg.
                    PartialState[] array = (PartialState[]) arrayList.toArray(new PartialState[0]);
                    editLongClickActionViewModel.launchPartialUpdate((PartialState[]) Arrays.copyOf(array, array.length));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                LongClickDuration longPressInfo = (LongClickDuration) value;
                // The duration is inserted as literal text into a resource string. For example, a
                // valueMs of 500 is passed as the string "500".
                ResDisplayableString resDisplayableString = new ResDisplayableString(2131886276, new LiteralString(String.valueOf(longPressInfo.valueMs)));
                this.viewModel.launchPartialUpdate(new PartialState[]{new DelayHintState(resDisplayableString)});
                return Unit.INSTANCE;
            default:
                EditLongClickActionViewModel editLongClickActionViewModel2 = this.viewModel;
                // The flag is stored first because onAction reads premiumUnlocked to allow or
                // refuse SAVE. The section is visible only while premium is locked, so true hides
                // it.
                boolean isUnlocked = editLongClickActionViewModel2.premiumUnlocked = (Boolean) value;
                ResDisplayableString resDisplayableString2 = new ResDisplayableString(2131886482);
                editLongClickActionViewModel2.launchPartialUpdate(new PartialState[]{new PremiumSectionState(resDisplayableString2, !isUnlocked)});
                return Unit.INSTANCE;
        }
    }
}
