/*
 * Observes the billing screen's view-model output in one of two modes, chosen by the int given at
 * construction. Mode 0 takes a ProVersionUiState and pushes each non-null part into the bound
 * views: status header, subscription option, lifetime option and buy button. Views for null parts
 * keep their previous content. Any other mode takes a list of one-shot events, drops those already
 * handled, consumes the rest and passes each non-null UiEvent to the activity. Both modes return
 * Unit, since the Function1 contract needs a return value.
 */
package app.billing.ui;

import android.widget.LinearLayout;

import app.broadcast.OneShotEvent;
import app.zaldevik.volumee.ui.billing.BillingActivity;
import app.ui.UiEvent;

import model.BuyButton;
import model.LifetimeOption;
import model.ProVersionUiState;
import model.StatusMessage;
import model.SubscriptionOption;

import bindings.BillingBinding;

import com.google.android.gms.internal.measurement.J1_2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import runtime.Equality;
import tasks.ViewTask;
import text.ResDisplayableString;
import androidx.core.view.OneShotPreDrawListener;

import java.util.ArrayList;
import java.util.List;

public final class BillingStateObserver implements Function1 {

    /**
     * 0 renders UI state. Any other value handles event lists.
     */
    public final int kind;

    public final BillingActivity activity;

    public BillingStateObserver(BillingActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        BillingActivity billingActivity;
        int i = this.kind;
        billingActivity = this.activity;
        switch (i) {
            case 0:
                // If mode 0 is fed anything other than a ProVersionUiState, this cast throws
                // ClassCastException.
                ProVersionUiState state = (ProVersionUiState) obj;
                int i7 = BillingActivity.DEFAULT_FLAG;
                StatusMessage header = state.statusMessage;
                if (header != null) {
                    BillingBinding binding3 = billingActivity.binding;
                    if (binding3 != null) {
                        J1_2.L(binding3.headerText, header.text);
                        // colorRes is a boxed colour resource id that is unboxed here, so a null
                        // value throws NullPointerException. It is then resolved to a colour
                        // through the application context.
                        int asInt = (header.colorRes).intValue();
                        BillingBinding binding4 = billingActivity.binding;
                        // Every binding access re-reads the activity field and fails when it is
                        // null. This observer must therefore only run after the activity has set
                        // up binding.
                        if (binding4 == null) {
                            Equality.throwUninitialized("binding");
                            throw null;
                        }
                        int resolveTitleColor = billingActivity.getApplicationContext().getColor(asInt);
                        binding4.headerText.setTextColor(resolveTitleColor);
                    } else {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                }
                SubscriptionOption plans = state.subscriptionOption;
                if (plans != null) {
                    BillingBinding binding5 = billingActivity.binding;
                    if (binding5 == null) {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                    ResDisplayableString resText = plans.trialText;
                    // Text resources are prepared against the activity. A null trial or price text
                    // is passed to the option view as null.
                    binding5.subscriptionOption.setTextLine1(resText != null ? resText.prepare(billingActivity) : null);
                    BillingBinding binding6 = billingActivity.binding;
                    if (binding6 == null) {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                    ResDisplayableString resText2 = plans.priceText;
                    binding6.subscriptionOption.setTextLine2(resText2 != null ? resText2.prepare(billingActivity) : null);
                    BillingBinding binding7 = billingActivity.binding;
                    if (binding7 == null) {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                    binding7.subscriptionOption.setChecked(plans.checked);
                    BillingBinding binding8 = billingActivity.binding;
                    if (binding8 == null) {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                    // The subscription option's disabled flag comes from the state. The lifetime
                    // option, by contrast, is re-enabled on every update below.
                    binding8.subscriptionOption.setDisabled(plans.disabled);
                }
                LifetimeOption option = state.lifetimeOption;
                if (option != null) {
                    BillingBinding binding9 = billingActivity.binding;
                    if (binding9 == null) {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                    // The lifetime option never gets a first line: it is always set to null, and
                    // only the price goes on line two.
                    binding9.lifetimeOption.setTextLine1(null);
                    BillingBinding binding10 = billingActivity.binding;
                    if (binding10 == null) {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                    ResDisplayableString resText3 = option.priceText;
                    binding10.lifetimeOption.setTextLine2(resText3 != null ? resText3.prepare(billingActivity) : null);
                    BillingBinding binding11 = billingActivity.binding;
                    if (binding11 == null) {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                    binding11.lifetimeOption.setChecked(option.checked);
                    BillingBinding binding12 = billingActivity.binding;
                    if (binding12 == null) {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                    binding12.lifetimeOption.setDisabled(false);
                }
                BuyButton action = state.buyButton;
                if (action != null) {
                    BillingBinding binding13 = billingActivity.binding;
                    if (binding13 == null) {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                    J1_2.L(binding13.actionButton, action.text);
                    BillingBinding binding14 = billingActivity.binding;
                    if (binding14 == null) {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                    binding14.actionButton.setEnabled(action.enabled);
                    BillingBinding binding15 = billingActivity.binding;
                    if (binding15 == null) {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                    // The highlighted flag selects one of two background drawable resources for
                    // the button.
                    int drawableRes = action.highlighted ? 2131165306 : 2131165310;
                    binding15.actionButton.setBackgroundResource(drawableRes);
                }
                // The ViewTask is queued only when the header, subscription and lifetime parts all
                // arrive in the same state. OneShotPreDrawListener runs it once, just before the
                // content container's next draw, after the new texts have been laid out.
                if (header != null && plans != null && option != null) {
                    BillingBinding binding = billingActivity.binding;
                    if (binding != null) {
                        LinearLayout root = binding.contentContainer;
                        OneShotPreDrawListener.add(root, new ViewTask(root, 7, billingActivity));
                    } else {
                        Equality.throwUninitialized("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            default:
                // This cast is unchecked. Elements are later cast to OneShotEvent and their
                // payloads to UiEvent, so any other element type throws ClassCastException in the
                // loops.
                List events = (List) obj;
                int i8 = BillingActivity.DEFAULT_FLAG;
                Equality.checkNotNull(events);
                // Handled events are filtered into a new list before any consume call, and the
                // received list itself is never modified.
                List filterNot = new ArrayList();
                for (Object element : events) {
                    Object candidate = element;
                    if (!((OneShotEvent) candidate).handled) {
                        filterNot.add(candidate);
                    }
                }
                List<OneShotEvent> mutableEvents = filterNot;
                for (OneShotEvent event : mutableEvents) {
                    // A null result from consume() is skipped, and nothing is dispatched for it.
                    UiEvent uiEvent = (UiEvent) event.consume();
                    if (uiEvent != null) {
                        billingActivity.onActionEvent(uiEvent);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
