/*
 * Feeds two flows into the view model's partial UI state, and the variant chooses which. Variant 0
 * seeds the view model from the stored action when a non-null one arrives while timer is unset,
 * then emits the selected-action, counter and max-waiting-time states in one call. Variant 1
 * stores the readiness flag and emits a ProVersionInfo that is visible exactly when the flag is
 * false.
 */
package editaction;

import kotlin.Unit;

import trigger.Action;
import trigger.ActionType;
import trigger.TriggerKindMarker;

import kotlin.coroutines.Continuation;

import kotlin.time.DurationUnit;

import text.ResDisplayableString;

import com.google.android.gms.internal.measurement.J1_2;

import app.triggers.state.MaxWaitingTime;
import app.triggers.state.PartialState;
import app.triggers.state.ProVersionInfo;

import kotlinx.coroutines.flow.FlowCollector;

import app.sync.ClickActionMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class StateCollector implements FlowCollector {
   // Selects which flow this collector handles
   public final int variant;
   public final MainViewModel viewModel;

   public StateCollector(MainViewModel viewModel, int variant) {
      super();
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      MainViewModel viewModel = this.viewModel;
      switch(this.variant) {
         case 0:
            Action action = (Action)value;
            // While timer holds an action, later emissions fall through and return without
            // changing anything.
            if (viewModel.timer == null && action != null) {
               viewModel.timer = action;
               ArrayList states = new ArrayList();
               int ordinal = action.getActionType().ordinal();
               // Scans ActionType.values() for the constant whose ordinal equals the action type's
               // ordinal; match stays null only if no constant has that ordinal.
               Iterator iterator = kotlin.collections.ArraysKt.toList(ActionType.values()).iterator();

               Object match;
               while(true) {
                  if (!iterator.hasNext()) {
                     match = null;
                     break;
                  }

                  match = iterator.next();
                  if (((ActionType)match).ordinal() == ordinal) {
                     break;
                  }
               }

               viewModel.setActionType((ActionType)match);
               states.add(MainViewModel.screenshotSelectedAction(ordinal));
               Iterable triggers = action.getTriggers();
               ArrayList markedTriggers = new ArrayList();

               // Only TriggerKindMarker triggers are passed on together with clickedItems; other
               // trigger kinds are dropped here.
               for(Object trigger : triggers) {
                  if (trigger instanceof TriggerKindMarker) {
                     markedTriggers.add(trigger);
                  }
               }

               J1_2.H(viewModel.clickedItems, markedTriggers);
               states.add(viewModel.buildCounterState(false));
               long maxWaitingTime = action.getMaxWaitingTime();
               int ignored = a8.a_2.i;
               viewModel.setLastTimestampMillis(maxWaitingTime);
               states.add(new MaxWaitingTime(maxWaitingTime, MainViewModel.createFormatter()));
               // The list goes out as one array in the order the states were added: selected
               // action, counter state, then max waiting time.
               PartialState[] partialStates = (PartialState[])states.toArray(new PartialState[0]);
               viewModel.emit(Arrays.copyOf(partialStates, partialStates.length));
               return unit;
            }

            return unit;
         default:
            boolean ready = viewModel.isReady = (Boolean)value;
            viewModel.emit(new PartialState[]{new ProVersionInfo(new ResDisplayableString(2131886482), !ready)});
            return unit;
      }
   }
}
