/*
 * Applies view model output to the fragment's views through one callback class, with the kind
 * passed to the constructor choosing the behaviour. Kind 0 renders an EditLongClickActionState. It
 * updates only the sections whose state parts are non-null: premium text and visibility, the
 * action type dropdown, the action hint and the delay hint. Any other kind receives the list of
 * one-shot events and passes each unhandled UI event to the fragment's navigation handler. Each
 * render sets the fragment's elevationPending flag, and the next render reads that flag to choose
 * the premium animation duration.
 */
package e3;

import kotlin.Unit;

import android.content.Context;
import android.text.Spanned;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.broadcast.OneShotEvent;
import app.display.ActionTypeDisplayable;
import app.jobs.ViewAnimationRunnable;
import app.zaldevik.volumee.ui.customviews.HtmlTextView;
import app.zaldevik.volumee.ui.editlongclickaction.EditLongClickActionFragment;
import app.zaldevik.volumee.utils.string.DisplayableString;
import app.ui.UiEvent;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import databinding.FragmentEditLongClickActionBinding;

import java.util.ArrayList;
import java.util.List;

import model.ActionHintState;
import model.ActionTypesState;
import model.DelayHintState;
import model.EditLongClickActionState;
import model.PremiumSectionState;

public final class ActionStateHandler implements Q7.c_2 {
    public final int kind;
    public final EditLongClickActionFragment fragment;

    public ActionStateHandler(EditLongClickActionFragment editLongClickActionFragment, int i) {
        this.kind = i;
        this.fragment = editLongClickActionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Renders the screen state; parts that are null stay as they are
                EditLongClickActionState state = (EditLongClickActionState) obj;
                PremiumSectionState premiumSection = state.premiumSection;
                EditLongClickActionFragment fragment = this.fragment;
                if (premiumSection != null) {
                    Context context = fragment.N();
                    // The premium text is resolved against the fragment's context and then
                    // converted to a Spanned before it is shown.
                    Spanned spanned = J1_2.Q((String) premiumSection.text.prepare(context));
                    // The duration is 2000 only when the fragment was restored and no render has
                    // yet set elevationPending; otherwise it is 2. For example, the first render
                    // after a restore gets 2000, and every later render gets 2.
                    float duration = !fragment.elevationPending && fragment.restored ? 2000.0F : 2.0F;
                    TextView premiumText = fragment.firstLabel;
                    // The label and container fields can be null, so each one is checked before
                    // use.
                    if (premiumText != null) {
                        premiumText.setText(spanned);
                    }
                    FrameLayout premiumLayout = fragment.firstContainer;
                    if (premiumLayout != null) {
                        // The animation is posted to the container rather than run inline, so it
                        // runs later on the view's thread.
                        premiumLayout.post(new ViewAnimationRunnable(premiumSection.visible, premiumLayout, duration, 3));
                    }
                }
                CharSequence hintText = null;
                ActionTypesState actionTypes = state.actionTypes;
                if (actionTypes != null) {
                    ArrayAdapter adapter = fragment.actionTypeAdapter;
                    // The render cannot continue without the adapter, and this branch always ends
                    // in a throw.
                    if (adapter == null) {
                        R7.j_2.m("actionTypeAdapter");
                        throw null;
                    }
                    // The adapter is cleared and refilled so the dropdown shows exactly the items
                    // in the new state.
                    adapter.clear();
                    ArrayList items = actionTypes.items;
                    adapter.addAll(items);
                    // Filtering with "" after the refill makes the dropdown show the whole new
                    // list, not a subset left by earlier typing.
                    adapter.getFilter().filter("");
                    FragmentEditLongClickActionBinding binding = fragment.binding;
                    ((MaterialAutoCompleteTextView) binding.actionTypeInput).dismissDropDown();
                    ActionTypeDisplayable selected = null;
                    // The first item flagged as selected wins. If none is flagged, the input text
                    // and start icon keep their previous values.
                    for (Object item : items) {
                        if (((ActionTypeDisplayable) item).selected) {
                            selected = (ActionTypeDisplayable) item;
                            break;
                        }
                    }
                    if (selected != null) {
                        // The false argument to setText stops the autocomplete from filtering on
                        // the newly set name.
                        CharSequence selectedName = selected.actionTypeName.prepare(fragment.N());
                        ((MaterialAutoCompleteTextView) fragment.binding.actionTypeInput).setText(selectedName, false);
                        ((TextInputLayout) fragment.binding.actionTypeLayout).setStartIconDrawable(selected.actionTypeIconRes);
                    }
                }
                ActionHintState hint = state.hint;
                if (hint != null) {
                    DisplayableString text = hint.text;
                    // A hint with null text clears the label. The flag passed for the container is
                    // true only when the resolved text is non-null and non-empty.
                    if (text != null) {
                        hintText = text.prepare(fragment.N());
                    }
                    TextView hintView = fragment.secondLabel;
                    if (hintView != null) {
                        hintView.setText(hintText);
                    }
                    FrameLayout hintLayout = fragment.secondContainer;
                    if (hintLayout != null) {
                        J1_2.M(hintLayout, !(hintText == null || hintText.length() == 0));
                    }
                }
                DelayHintState delayHint = state.delayHint;
                if (delayHint != null) {
                    J1_2.L((HtmlTextView) fragment.binding.delayHintText, delayHint.text);
                }
                // The flag is set after every render, so only the first render after a restore
                // uses the long premium animation.
                fragment.elevationPending = true;
                return Unit.INSTANCE;
            }
            default: {
                // Dispatches the one-shot UI events that were not handled yet
                List events = (List) obj;
                // Events already marked as handled are dropped first. The rest are consumed in
                // list order.
                ArrayList pending = new ArrayList<>();
                for (Object event : events) {
                    if (!((OneShotEvent) event).handled) {
                        pending.add(event);
                    }
                }
                for (Object event : pending) {
                    UiEvent uiEvent = (UiEvent) ((OneShotEvent) event).consume();
                    // consume can return null, and in that case nothing is dispatched for the
                    // event.
                    if (uiEvent != null) {
                        this.fragment.handleNavigation(uiEvent);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
