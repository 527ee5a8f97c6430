/*
 * Acts as four different callbacks for the click-action edit fragment, and the variant picks which
 * one. Variant 0 renders an EditClickActionViewState into the fragment's views and touches only
 * the sections whose field in the state is non-null, so a partial state leaves the rest of the
 * screen as it was. Variant 1 drains a list of one-shot events and passes each unconsumed UiEvent
 * to the fragment's navigation handler. Variants 2 and 3 turn integer callbacks into view-model
 * events: variant 2 sends a LongValue carrying the number, and variant 3 sends Reducer.CLICK,
 * which ignores the number.
 */
package editaction;

import B2.SliderCardBinding;

import B4.FragmentBinding;
import B4.IconRowBinding;

import kotlin.Unit;

import app.display.ActionTypeDisplayable;
import app.display.ShortClickTypeDisplayable;

import app.broadcast.OneShotEvent;

import app.jobs.ViewAnimationRunnable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.UiEvent;

import android.content.Context;
import android.text.Spanned;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zaldevik.volumee.ui.customviews.SettingsCardWithSlider;
import app.zaldevik.volumee.ui.customviews.VolumeButtonPreviewIcon;
import app.zaldevik.volumee.ui.editclickaction.EditClickActionFragment;
import app.zaldevik.volumee.ui.fluidslider.FluidSlider;
import app.zaldevik.volumee.utils.string.DisplayableString;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.triggers.state.ActionTypes;
import app.triggers.state.EditClickActionViewState;
import app.triggers.state.LongValue;
import app.triggers.state.MaxWaitingTime;
import app.triggers.state.ProVersionInfo;
import app.triggers.state.Reducer;
import app.triggers.state.TriggerSequence;
import app.triggers.state.Warning;

import g3.SliderConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EditStateConsumer implements Function1 {
   // Selects which observer this instance acts as
   public final int variant;
   public final EditClickActionFragment fragment;

   public EditStateConsumer(EditClickActionFragment fragment, int variant) {
      super();
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.variant) {
         // Each section below reads fragment.binding again, and checkNotNull throws if it is null,
         // so this render may run only while the fragment holds its binding.
         case 0: {
            EditClickActionViewState state = (EditClickActionViewState)value;
            EditClickActionFragment fragment = this.fragment;
            ProVersionInfo proVersionInfo = state.proVersionInfo;
            // A null section in the state means no change: that part of the screen keeps whatever
            // an earlier state put there.
            if (proVersionInfo != null) {
               fragment.getClass();
               Context context = fragment.N();
               Spanned text = J1_2.Q((String)proVersionInfo.text.prepare(context));
               // The animation length is 2000 only while elevationPending is false and restored is
               // true, and 2 otherwise; this branch sets elevationPending to true at its end.
               float duration = 2.0F;
               if (!fragment.elevationPending && fragment.restored) {
                  duration = 2000.0F;
               }

               // The label and the container may each be null, and in that case that step is
               // skipped without error.
               TextView label = fragment.saveLabel;
               if (label != null) {
                  label.setText(text);
               }

               FrameLayout container = fragment.saveContainer;
               if (container != null) {
                  // Posting puts the animation on the container's message queue instead of running
                  // it inside this callback.
                  container.post(new ViewAnimationRunnable(proVersionInfo.visible, container, duration, 2));
               }
            }

            ActionTypes actionTypes = state.actionTypes;
            if (actionTypes != null) {
               ArrayAdapter adapter = fragment.actionTypeAdapter;
               // actionTypeAdapter is a lateinit property: reading it before the fragment assigns
               // it throws UninitializedPropertyAccessException, and it is read afresh before each
               // of its three uses.
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("actionTypeAdapter");
                  throw null;
               }

               // Clear, refill, then reset the filter. The empty filter query drops any filtering
               // left from typed text, so the whole new list is offered.
               adapter.clear();
               adapter = fragment.actionTypeAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("actionTypeAdapter");
                  throw null;
               }

               ArrayList actions = actionTypes.actions;
               adapter.addAll(actions);
               adapter = fragment.actionTypeAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("actionTypeAdapter");
                  throw null;
               }

               adapter.getFilter().filter((CharSequence)"");
               // After the refill, any open drop-down is closed, so the new list is shown only
               // when the user opens it again.
               FragmentBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ((MaterialAutoCompleteTextView)binding.actionTypeInput).dismissDropDown();
               // Finds the first action flagged as selected. If two are flagged, the earlier one
               // wins; if none is, item ends null and the input's text and icon keep their old
               // values.
               Iterator iterator = actions.iterator();

               Object item;
               while(true) {
                  if (!iterator.hasNext()) {
                     item = null;
                     break;
                  }

                  item = iterator.next();
                  if (((ActionTypeDisplayable)item).selected) {
                     break;
                  }
               }

               ActionTypeDisplayable selectedAction = (ActionTypeDisplayable)item;
               if (selectedAction != null) {
                  FragmentBinding inputBinding = fragment.binding;
                  Intrinsics.checkNotNull(inputBinding);
                  // The name is then set with filtering turned off, so showing the chosen name
                  // does not reopen the suggestion list.
                  CharSequence actionTypeName = selectedAction.actionTypeName.prepare(fragment.N());
                  ((MaterialAutoCompleteTextView)inputBinding.actionTypeInput).setText(actionTypeName, false);
                  FragmentBinding layoutBinding = fragment.binding;
                  Intrinsics.checkNotNull(layoutBinding);
                  ((TextInputLayout)layoutBinding.actionTypeLayout).setStartIconDrawable(selectedAction.actionTypeIconRes);
               }
            }

            Warning warning = state.warning;
            if (warning != null) {
               fragment.getClass();
               DisplayableString warningText = warning.text;
               CharSequence message;
               // Warning text may be null. Then the label is cleared and the container call gets
               // false, the same as for an empty string; any non-empty message gets true.
               if (warningText != null) {
                  message = warningText.prepare(fragment.N());
               } else {
                  message = null;
               }

               TextView warningLabel = fragment.addActionLabel;
               if (warningLabel != null) {
                  warningLabel.setText(message);
               }

               FrameLayout warningContainer = fragment.addActionContainer;
               if (warningContainer != null) {
                  J1_2.M(warningContainer, !(message == null || message.length() == 0));
               }
            }

            TriggerSequence triggerSequence = state.triggerSequence;
            if (triggerSequence != null) {
               // There are ten slots in click order: the five upper-row icons, then the five
               // lower-row icons. Slot i shows the i-th click of the sequence.
               VolumeButtonPreviewIcon[] icons = new VolumeButtonPreviewIcon[10];
               FragmentBinding iconBinding = fragment.binding;
               Intrinsics.checkNotNull(iconBinding);
               icons[0] = (VolumeButtonPreviewIcon)((IconRowBinding)iconBinding.upperIcons).firstIcon;
               iconBinding = fragment.binding;
               Intrinsics.checkNotNull(iconBinding);
               icons[1] = (VolumeButtonPreviewIcon)((IconRowBinding)iconBinding.upperIcons).secondIcon;
               iconBinding = fragment.binding;
               Intrinsics.checkNotNull(iconBinding);
               icons[2] = (VolumeButtonPreviewIcon)((IconRowBinding)iconBinding.upperIcons).thirdIcon;
               iconBinding = fragment.binding;
               Intrinsics.checkNotNull(iconBinding);
               icons[3] = (VolumeButtonPreviewIcon)((IconRowBinding)iconBinding.upperIcons).fourthIcon;
               iconBinding = fragment.binding;
               Intrinsics.checkNotNull(iconBinding);
               icons[4] = (VolumeButtonPreviewIcon)((IconRowBinding)iconBinding.upperIcons).fifthIcon;
               iconBinding = fragment.binding;
               Intrinsics.checkNotNull(iconBinding);
               icons[5] = (VolumeButtonPreviewIcon)((IconRowBinding)iconBinding.lowerIcons).firstIcon;
               iconBinding = fragment.binding;
               Intrinsics.checkNotNull(iconBinding);
               icons[6] = (VolumeButtonPreviewIcon)((IconRowBinding)iconBinding.lowerIcons).secondIcon;
               iconBinding = fragment.binding;
               Intrinsics.checkNotNull(iconBinding);
               icons[7] = (VolumeButtonPreviewIcon)((IconRowBinding)iconBinding.lowerIcons).thirdIcon;
               iconBinding = fragment.binding;
               Intrinsics.checkNotNull(iconBinding);
               icons[8] = (VolumeButtonPreviewIcon)((IconRowBinding)iconBinding.lowerIcons).fourthIcon;
               iconBinding = fragment.binding;
               Intrinsics.checkNotNull(iconBinding);
               icons[9] = (VolumeButtonPreviewIcon)((IconRowBinding)iconBinding.lowerIcons).fifthIcon;
               int index = 0;

               // filterNotNull drops missing icon views before numbering, so index counts only
               // icons that exist. For example, if the upper third icon is absent, the upper
               // fourth icon shows data[2].
               for(Object element : kotlin.collections.ArraysKt.filterNotNull(icons)) {
                  int nextIndex = index + 1;
                  if (index < 0) {
                     C1_2.d0();
                     throw null;
                  }

                  VolumeButtonPreviewIcon icon = (VolumeButtonPreviewIcon)element;
                  ArrayList data = triggerSequence.data;
                  // getOrNull yields null past the end of the data, which clears the icon. Only
                  // icons with a click get the error flag: with 3 clicks and hasError true, icons
                  // 0 to 2 are marked and icons 3 to 9 are cleared.
                  ShortClickTypeDisplayable clickType = (ShortClickTypeDisplayable)kotlin.collections.CollectionsKt.getOrNull(data, index);
                  icon.setIconRes(clickType != null ? Integer.valueOf(clickType.iconRes) : null);
                  icon.setHasError(triggerSequence.hasError && data.size() > index);
                  index = nextIndex;
               }

               FragmentBinding hintBinding = fragment.binding;
               Intrinsics.checkNotNull(hintBinding);
               J1_2.L((TextView)hintBinding.hintView, triggerSequence.counter);
            }

            MaxWaitingTime maxWaitingTime = state.maxWaitingTime;
            if (maxWaitingTime != null) {
               FragmentBinding cardBinding = fragment.binding;
               Intrinsics.checkNotNull(cardBinding);
               ((SettingsCardWithSlider)cardBinding.sliderCard).setConfig(maxWaitingTime.config);
               FragmentBinding sliderBinding = fragment.binding;
               Intrinsics.checkNotNull(sliderBinding);
               // The long duration is narrowed to int and compared with the slider value. The
               // slider moves only when the two differ, so re-emitting the same duration leaves it
               // where it is.
               int durationMs = (int)maxWaitingTime.durationMs;
               SliderCardBinding sliderCardBinding = ((SettingsCardWithSlider)sliderBinding.sliderCard).binding;
               if (((FluidSlider)sliderCardBinding.slider).getSliderValue() != durationMs) {
                  FluidSlider slider = (FluidSlider)sliderCardBinding.slider;
                  SliderConfig config = slider.config;
                  // The position is the duration's fraction of the range: with min 100, range 900
                  // and 550 ms, it is (550 - 100) / 900 = 0.5.
                  slider.setPosition((float)(durationMs - config.min) / config.range);
               }
            }

            // While this flag stays true, the length check above picks 2 on later renders.
            fragment.elevationPending = true;
            return Unit.INSTANCE;
         }
         case 1: {
            Iterable events = (List)value;
            Intrinsics.checkNotNull(events);
            // Events already marked handled are filtered out first, and the rest are then consumed
            // in list order.
            ArrayList pendingEvents = new ArrayList();

            for(Object event : events) {
               if (!((OneShotEvent)event).handled) {
                  pendingEvents.add(event);
               }
            }

            for(OneShotEvent event : (ArrayList<OneShotEvent>)pendingEvents) {
               UiEvent command = (UiEvent)event.consume();
               // consume may return null, and in that case the fragment's navigation handler is
               // not called for that event.
               if (command != null) {
                  this.fragment.handleNavigation(command);
               }
            }

            return Unit.INSTANCE;
         }
         case 2: {
            // Unboxing throws NullPointerException if the callback passes null.
            int intValue = (Integer)value;
            this.fragment.getViewModel().handleEvent(new LongValue(intValue));
            return Unit.INSTANCE;
         }
         // Any integer sends the same CLICK event; the value is used only for the null check done
         // through getClass.
         default: {
            ((Integer)value).getClass();
            this.fragment.getViewModel().handleEvent(Reducer.CLICK);
            return Unit.INSTANCE;
         }
      }
   }
}
