/*
 * Runs the screen for buying the pro version. onCreate inflates the layout, looks up every
 * required view by id, and stores them in binding; it then sets the content view, gives
 * shared-element names to three views, wires five click listeners, and subscribes to the view
 * model's state and action-event streams. It also postpones the enter transition and installs a
 * shared-element callback built from the caller's title text size and the transition's duration.
 * When a PurchaseCompletedEvent arrives, the animation view plays with a confetti listener before
 * the event goes on to the base class. Snackbars are anchored to the container view. binding is
 * the state all these methods share, and any use of it before onCreate assigns it raises an
 * uninitialized-property error named "binding".
 */
package app.zaldevik.volumee.ui.billing;

import runtime.Equality;
import kotlin.jvm.internal.Reflection;

import app.ui.ShowSnackbar;
import app.ui.UiEvent;

import app.billing.ui.BaseBillingActivity;
import app.billing.ui.BillingClickListener;
import app.billing.ui.BillingStateObserver;
import app.billing.ui.ProVersionViewModel;
import app.billing.ui.BillingViewModelSupplier;
import app.billing.ui.PostponedTransitionCoroutine;
import app.billing.ui.ConfettiAnimatorListener;
import app.billing.ui.BillingSharedElementCallback;

import kotlin.time.DurationUnit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.Z_2;

import app.zaldevik.volumee.ui.customviews.BillingOption;

import bindings.LayoutHolder;

import coroutines.CoroutineLauncher;

import app.zaldevik.volumee.databinding.ActivityBillingBinding;

import durations.DurationConverter;

import main.ContextReadyListener;

import androidx.lifecycle.ViewModelLazy;

import app.jobs.ObserverAdapter;

import app.navigation.ActionRunner;

import billingstate.PurchaseCompletedEvent;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.measurement.J1_2;

public final class BillingActivity extends BaseBillingActivity {
    /**
     * Stays null until onCreate has found every required view; each reader checks it and fails
     * with an uninitialized error rather than dereferencing null.
     */
    public ActivityBillingBinding binding;
    /**
     * The view model is built on the first getValue call. Following the androidx ViewModelLazy
     * argument order, supplier index 1 provides the store, index 0 the factory and index 2 the
     * creation extras.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Holds 100 milliseconds as a Kotlin duration value, converted once in the static block below.
     */
    public static final long DELAY;
    public static final int DEFAULT_INDEX;
    /** Read (and not used) by the click listener's and the state observer's generated code. */
    public static final int DEFAULT_FLAG = 0;

    static {
        DEFAULT_INDEX = 0;
        DELAY = DurationConverter.toDuration(100, DurationUnit.MILLISECONDS);
    }

    public BillingActivity() {
        // injected is not declared in this class; it is reset here so injection can run once for
        // this instance.
        injected = false;
        // Context-available listeners fire before onCreate, so the work tagged 2 is done before
        // any view or view model is touched.
        addOnContextAvailableListener(new ContextReadyListener(this, 2));
        BillingViewModelSupplier factoryProducer = new BillingViewModelSupplier(this, 0);
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProVersionViewModel.class), new BillingViewModelSupplier(this, 1), factoryProducer, new BillingViewModelSupplier(this, 2));
    }

    @Override
    public final void onActionEvent(UiEvent state) {
        // Only a completed purchase starts the animation; every event, including this one, is
        // still passed to super.onActionEvent on the last line.
        if (state instanceof PurchaseCompletedEvent) {
            ActivityBillingBinding binding = this.binding;
            if (binding == null) {
                Equality.throwUninitialized("binding");
                throw null;
            }
            J1_2.M(binding.animationView, true);
            ActivityBillingBinding binding2 = this.binding;
            if (binding2 == null) {
                Equality.throwUninitialized("binding");
                throw null;
            }
            // Playback starts before the listener is attached, so the listener is registered on
            // the run that has just begun.
            binding2.animationView.playAnimation();
            ActivityBillingBinding binding3 = this.binding;
            if (binding3 == null) {
                Equality.throwUninitialized("binding");
                throw null;
            }
            binding3.animationView.addAnimatorListener(new ConfettiAnimatorListener(this));
        }
        super.onActionEvent(state);
    }

    @Override
    public final void showSnackbar(ShowSnackbar actionEvent) {
        // A null event fails here, before binding is checked.
        Equality.checkParameterNotNull(actionEvent, "actionEvent");
        ActivityBillingBinding binding = this.binding;
        if (binding == null) {
            Equality.throwUninitialized("binding");
            throw null;
        }
        // The container view's own context is the one used to turn the message into text through
        // prepare.
        View view = binding.container;
        Context context = view.getContext();
        Equality.checkExpressionNotNull(context, "getContext(...)");
        // The length and action come unchanged from the event, and the snackbar is shown at once.
        ActionRunner.makeSnackbar(view, actionEvent.message().prepare(context), actionEvent.displayLength(), actionEvent.action()).show();
    }

    public final ProVersionViewModel getViewModel() {
        // The first call creates the view model and later calls return the same instance; the cast
        // is needed because getValue is untyped.
        return (ProVersionViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, because the root is handed to setContentView
        // further down.
        View viewInflate = getLayoutInflater().inflate(2131427361, null, false);
        // i always holds the id being looked up. When a lookup returns null, the nested ifs fall
        // through to the end, where i names the missing view. For example, if the second
        // BillingOption is absent, i is still that id when the exception is built.
        int i = 2131230867;
        BillingOption billingOption = (BillingOption) ViewFinder.findView(viewInflate, 2131230867);
        if (billingOption != null) {
            i = 2131230868;
            BillingOption billingOption2 = (BillingOption) ViewFinder.findView(viewInflate, 2131230868);
            if (billingOption2 != null) {
                i = 2131230892;
                CardView cardView = (CardView) ViewFinder.findView(viewInflate, 2131230892);
                if (cardView != null) {
                    i = 2131230899;
                    View dividerView = ViewFinder.findView(viewInflate, 2131230899);
                    if (dividerView != null) {
                        i = 2131230919;
                        ImageView imageView = (ImageView) ViewFinder.findView(viewInflate, 2131230919);
                        if (imageView != null) {
                            i = 2131230925;
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findView(viewInflate, 2131230925);
                            if (lottieAnimationView != null) {
                                i = 2131230931;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(viewInflate, 2131230931);
                                if (linearLayout != null) {
                                    i = 2131231101;
                                    TextView textView = (TextView) ViewFinder.findView(viewInflate, 2131231101);
                                    if (textView != null) {
                                        i = 2131231102;
                                        // This view and the ones at the NestedScrollView, inner
                                        // RelativeLayout and last TextView lookups are only
                                        // checked for presence; they are not kept in the binding.
                                        if (((TextView) ViewFinder.findView(viewInflate, 2131231102)) != null) {
                                            i = 2131231119;
                                            if (((NestedScrollView) ViewFinder.findView(viewInflate, 2131231119)) != null) {
                                                i = 2131231268;
                                                View includedView = ViewFinder.findView(viewInflate, 2131231268);
                                                if (includedView != null) {
                                                    // The included layout is cast to LinearLayoutCompat,
                                                    // so a different root type fails with a
                                                    // ClassCastException rather than the missing-view
                                                    // error.
                                                    LayoutHolder includedLayout = new LayoutHolder(5, (LinearLayoutCompat) includedView);
                                                    i = 2131231277;
                                                    Button button = (Button) ViewFinder.findView(viewInflate, 2131231277);
                                                    if (button != null) {
                                                        // The inflated root must be a RelativeLayout; it is
                                                        // passed twice to the binding constructor.
                                                        RelativeLayout relativeLayout = (RelativeLayout) viewInflate;
                                                        i = 2131231448;
                                                        if (((RelativeLayout) ViewFinder.findView(viewInflate, 2131231448)) != null) {
                                                            i = 2131231450;
                                                            ImageView imageView2 = (ImageView) ViewFinder.findView(viewInflate, 2131231450);
                                                            if (imageView2 != null) {
                                                                i = 2131231451;
                                                                TextView textView2 = (TextView) ViewFinder.findView(viewInflate, 2131231451);
                                                                if (textView2 != null) {
                                                                    i = 2131231452;
                                                                    if (((TextView) ViewFinder.findView(viewInflate, 2131231452)) != null) {
                                                                        // Reached only if every lookup above succeeded, so
                                                                        // binding is never partly built.
                                                                        this.binding = new ActivityBillingBinding(relativeLayout, billingOption, billingOption2, cardView, dividerView, imageView, lottieAnimationView, linearLayout, textView, includedLayout, button, relativeLayout, imageView2, textView2);
                                                                        setContentView(relativeLayout);
                                                                        getWindow().setStatusBarColor(getColor(2131034174));
                                                                        ActivityBillingBinding binding = this.binding;
                                                                        if (binding == null) {
                                                                            Equality.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        // Shared-element transitions pair views by
                                                                        // transition name, so these three strings must match
                                                                        // the names the launching screen uses.
                                                                        binding.titleText.setTransitionName("Activity.Title");
                                                                        ActivityBillingBinding binding2 = this.binding;
                                                                        if (binding2 == null) {
                                                                            Equality.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        binding2.icon.setTransitionName("Activity.Icon");
                                                                        ActivityBillingBinding binding3 = this.binding;
                                                                        if (binding3 == null) {
                                                                            Equality.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        binding3.container.setTransitionName("Activity.Container");
                                                                        ActivityBillingBinding binding4 = this.binding;
                                                                        if (binding4 == null) {
                                                                            Equality.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        // Five listeners share one class and are told apart
                                                                        // by index 0 to 4, one for each view.
                                                                        binding4.rootLayout.setOnClickListener(new BillingClickListener(this, 0));
                                                                        ActivityBillingBinding binding5 = this.binding;
                                                                        if (binding5 == null) {
                                                                            Equality.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        binding5.closeButton.setOnClickListener(new BillingClickListener(this, 1));
                                                                        ActivityBillingBinding binding6 = this.binding;
                                                                        if (binding6 == null) {
                                                                            Equality.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        binding6.subscriptionOption.setOnClickListener(new BillingClickListener(this, 2));
                                                                        ActivityBillingBinding binding7 = this.binding;
                                                                        if (binding7 == null) {
                                                                            Equality.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        binding7.lifetimeOption.setOnClickListener(new BillingClickListener(this, 3));
                                                                        ActivityBillingBinding binding8 = this.binding;
                                                                        if (binding8 == null) {
                                                                            Equality.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        binding8.actionButton.setOnClickListener(new BillingClickListener(this, 4));
                                                                        getViewModel().getState().h(this);
                                                                        getViewModel().actionEvents.h(this);
                                                                        // State changes go to BillingStateObserver index 0
                                                                        // and action events to index 1, each wrapped in an
                                                                        // ObserverAdapter tagged 7.
                                                                        getViewModel().getState().d(this, new ObserverAdapter(7, new BillingStateObserver(this, 0)));
                                                                        getViewModel().actionEvents.d(this, new ObserverAdapter(7, new BillingStateObserver(this, 1)));
                                                                        Intent intent = getIntent();
                                                                        // -1.0 is passed on when there is no intent or it
                                                                        // carries no "titleTextSize" extra.
                                                                        float f = intent != null ? intent.getFloatExtra("titleTextSize", -1.0f) : -1.0f;
                                                                        // The long duration is narrowed to int, which drops
                                                                        // the high bits of any value above
                                                                        // Integer.MAX_VALUE.
                                                                        int duration = (int) getWindow().getSharedElementEnterTransition().getDuration();
                                                                        // postponeEnterTransition holds back the entering
                                                                        // transition until startPostponedEnterTransition is
                                                                        // called; the coroutine launched next receives this
                                                                        // activity.
                                                                        postponeEnterTransition();
                                                                        LifecycleCoroutineScopeImpl scope = Z_2.g(this);
                                                                        scope.launchWhenCreated((kotlin.jvm.functions.Function2) new PostponedTransitionCoroutine(this, null));
                                                                        // The callback receives the caller's title size, or
                                                                        // -1.0 if there is none, along with the transition
                                                                        // duration in milliseconds.
                                                                        setEnterSharedElementCallback(new BillingSharedElementCallback(this, f, duration));
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its "package:type/entry" name for the message.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
