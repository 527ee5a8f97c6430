/*
 * Shows an info screen whose layout holds nine icon buttons and a card, gives each button its own
 * click listener, and observes events from an InfoActionHandler view model. Hilt supplies a
 * wrapped context and a PermissionManager: onAttach builds the context wrapper and injects once,
 * so the manager is set before onResume reads it. onViewCreated builds the binding, onResume sets
 * the button3 state from the permission check, and onDestroyView clears the binding. A denied
 * result for permission request 102 becomes an InfoMessageRequested action on the view model.
 */
package app.zaldevik.volumee.ui.info;

import app.state.PartialStateHolder;

import B.ViewLambda;

import B4.InfoBinding;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import D7.Callback;

import ui.MainNavigator;

import app.jobs.ObserverAdapter;
import app.jobs.OwnerStoreProvider;

import R7.Equality;
import kotlin.jvm.internal.Reflection;

import app.ui.ElevatedAppBarFragment;
import app.ui.PermissionResult;

import T7.ViewUtils;

import permissions.PermissionManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.customviews.IconButton;

import com.google.android.gms.internal.measurement.J1_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import info.actions.InfoActionHandler;
import info.actions.InfoClickListener;
import info.actions.InfoFragment_GeneratedInjector;

import info.model.InfoMessageRequested;

import androidx.transition.TransitionManager;

import java.util.ArrayList;
import java.util.Iterator;


import di.FragmentCImpl;

public final class InfoFragment extends ElevatedAppBarFragment {
    /**
     * Holds the views found in onViewCreated and is null before that and after onDestroyView, so
     * each use re-reads the field and checks it for null.
     */
    public InfoBinding binding;

    /**
     * Set by inject() from the singleton component; onResume throws if it is still null when
     * running on API 33 or later.
     */
    public PermissionManager permissionManager;
    /**
     * Resolves the InfoActionHandler only on the first getValue, using the owner providers built
     * in the constructor.
     */
    public final ViewModelLazy viewModel;

    /**
     * Hilt context wrapper around the base context, built once by initComponentContext and
     * returned by getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Copied from Hilt's get-context-fix flag; when true, getContext goes on to the wrapper even
     * if the base context is null.
     */
    public boolean componentContextReady = false;
    /**
     * Guards inject() so the dependency is looked up only on the first attach.
     */
    public boolean injected = false;

    public InfoFragment() {
        super(2131427402);
        // The owner is the fragment itself, wrapped in a lazy that does no locking, so it is
        // resolved on first access.
        final Function0 factory = () -> this;
        final Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, factory);
        // All three providers receive the same lazy owner; OwnerStoreProvider and ViewLambda are
        // shared classes chosen by the integer variant passed in.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InfoActionHandler.class),
                new OwnerStoreProvider(lazyOwner, 8), new B.ViewLambda(this, 10, lazyOwner), new OwnerStoreProvider(lazyOwner, 9));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        // Cloning the inflater with a Hilt context wrapper gives views inflated through it a
        // context tied to this fragment's component.
        final LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final InfoActionHandler getViewModel() {
        // The first call creates or fetches the view model; later calls return the cached
        // instance.
        return (InfoActionHandler) this.viewModel.getValue();
    }

    @Override
    public final void onResume() {
        boolean selected;
        super.onResume();
        // Below API 33 the flag stays false; from 33 on it is true only when PermissionManager
        // reports the required permissions as missing. Example: API 34 with permissions not
        // granted gives selected = true.
        if (Build.VERSION.SDK_INT >= 33) {
            final PermissionManager permissionManager = this.permissionManager;
            if (permissionManager == null) {
                R7.Equality.throwUninitialized("permissionManager");
                throw null;
            }
            if (!PermissionManager.hasRequiredPermissions(permissionManager)) {
                selected = true;
            } else {
                selected = false;
            }
        } else {
            selected = false;
        }
        final InfoBinding binding = this.binding;
        R7.Equality.checkNotNull(binding);
        // The delayed transition starts only when the value J1_2.A reads from button3 differs from
        // the new flag, so an unchanged state causes no animation; it has to begin before J1_2.M
        // changes the button.
        if (J1_2.A((IconButton) binding.button3) != selected) {
            final InfoBinding binding2 = this.binding;
            R7.Equality.checkNotNull(binding2);
            TransitionManager.beginDelayedTransition((CardView) binding2.cardView, null);
        }
        final InfoBinding binding3 = this.binding;
        R7.Equality.checkNotNull(binding3);
        J1_2.M((IconButton) binding3.button3, selected);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        R7.Equality.checkParameter(view, "view");
        // missingId always holds the ID currently being looked up, so when a lookup returns null
        // the exception after the nested blocks names that view. Example: if the third button is
        // absent, missingId is 2131230930 when control falls out.
        int missingId = 2131230738;
        final IconButton button0 = (IconButton) T7.ViewUtils.findView(view, 2131230738);
        if (button0 != null) {
            missingId = 2131230854;
            final IconButton button1 = (IconButton) T7.ViewUtils.findView(view, 2131230854);
            if (button1 != null) {
                missingId = 2131230930;
                final IconButton button2 = (IconButton) T7.ViewUtils.findView(view, 2131230930);
                if (button2 != null) {
                    missingId = 2131231012;
                    final IconButton button3 = (IconButton) T7.ViewUtils.findView(view, 2131231012);
                    if (button3 != null) {
                        missingId = 2131231086;
                        // The image view and the scroll view are only checked for presence;
                        // neither is kept in the binding.
                        if ((ImageView) T7.ViewUtils.findView(view, 2131231086) != null) {
                            missingId = 2131231119;
                            if ((NestedScrollView) T7.ViewUtils.findView(view, 2131231119) != null) {
                                missingId = 2131231267;
                                final IconButton button4 = (IconButton) T7.ViewUtils.findView(view, 2131231267);
                                if (button4 != null) {
                                    missingId = 2131231270;
                                    final IconButton button5 = (IconButton) T7.ViewUtils.findView(view, 2131231270);
                                    if (button5 != null) {
                                        missingId = 2131231280;
                                        final IconButton button6 = (IconButton) T7.ViewUtils.findView(view, 2131231280);
                                        if (button6 != null) {
                                            final CoordinatorLayout root = (CoordinatorLayout) view;
                                            missingId = 2131231302;
                                            final IconButton button7 = (IconButton) T7.ViewUtils.findView(view, 2131231302);
                                            if (button7 != null) {
                                                missingId = 2131231326;
                                                // This card is also only checked; the card found at
                                                // the next ID is the one stored as binding.cardView.
                                                if ((CardView) T7.ViewUtils.findView(view, 2131231326) != null) {
                                                    missingId = 2131231330;
                                                    final CardView cardView = (CardView) T7.ViewUtils.findView(view, 2131231330);
                                                    if (cardView != null) {
                                                        missingId = 2131231424;
                                                        final IconButton button8 = (IconButton) T7.ViewUtils.findView(view, 2131231424);
                                                        if (button8 != null) {
                                                            // The binding is assigned before
                                                            // super.onViewCreated, so it is already non-null
                                                            // during that call.
                                                            this.binding = new InfoBinding(button0, button1, button2, button3, button4, button5, button6, button7, cardView, button8);
                                                            super.onViewCreated(view, bundle);
                                                            // The toolbar is optional; without it the title is
                                                            // simply not set.
                                                            final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                                                            if (toolbar != null) {
                                                                toolbar.setTitle(this.k(2131886323));
                                                            }
                                                            final FragmentActivity activity = this.f();
                                                            // Only an activity implementing MainNavigator gets
                                                            // the status bar animation; any other activity skips
                                                            // it.
                                                            final MainNavigator mainNavigator = activity instanceof MainNavigator ? ((MainNavigator) activity) : null;
                                                            if (mainNavigator != null) {
                                                                MainNavigator.animateStatusBarToBackground(mainNavigator);
                                                            }
                                                            final InfoBinding binding = this.binding;
                                                            R7.Equality.checkNotNull(binding);
                                                            ((IconButton) binding.button5).setOnClickListener(new InfoClickListener(this, 0));
                                                            final InfoBinding binding2 = this.binding;
                                                            R7.Equality.checkNotNull(binding2);
                                                            ((IconButton) binding2.button2).setOnClickListener(new InfoClickListener(this, 1));
                                                            final InfoBinding binding3 = this.binding;
                                                            R7.Equality.checkNotNull(binding3);
                                                            ((IconButton) binding3.button6).setOnClickListener(new InfoClickListener(this, 2));
                                                            final InfoBinding binding4 = this.binding;
                                                            R7.Equality.checkNotNull(binding4);
                                                            ((IconButton) binding4.button7).setOnClickListener(new InfoClickListener(this, 3));
                                                            final InfoBinding binding5 = this.binding;
                                                            R7.Equality.checkNotNull(binding5);
                                                            ((IconButton) binding5.button1).setOnClickListener(new InfoClickListener(this, 4));
                                                            final InfoBinding binding6 = this.binding;
                                                            R7.Equality.checkNotNull(binding6);
                                                            ((IconButton) binding6.button3).setOnClickListener(new InfoClickListener(this, 5));
                                                            final InfoBinding binding7 = this.binding;
                                                            R7.Equality.checkNotNull(binding7);
                                                            ((IconButton) binding7.button8).setOnClickListener(new InfoClickListener(this, 6));
                                                            final InfoBinding binding8 = this.binding;
                                                            R7.Equality.checkNotNull(binding8);
                                                            ((IconButton) binding8.button4).setOnClickListener(new InfoClickListener(this, 7));
                                                            final InfoBinding binding9 = this.binding;
                                                            R7.Equality.checkNotNull(binding9);
                                                            ((IconButton) binding9.button0).setOnClickListener(new InfoClickListener(this, 8));
                                                            // Observers tied to the owner returned by l() are
                                                            // removed before the events observer is added, so a
                                                            // recreated view does not end up with duplicate
                                                            // observers on the same data.
                                                            this.getViewModel().getStateData().removeObservers(this.l());
                                                            final PartialStateHolder viewModel = this.getViewModel();
                                                            final LifecycleOwner owner = this.l();
                                                            viewModel.events.removeObservers(owner);
                                                            final PartialStateHolder viewModel2 = this.getViewModel();
                                                            final LifecycleOwner owner2 = this.l();
                                                            final D7.Callback callback = new D7.Callback(9, this);
                                                            // Each event reaches Callback variant 9 holding this
                                                            // fragment, through ObserverAdapter variant 9.
                                                            viewModel2.events.observe(owner2, new ObserverAdapter(9, callback));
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
        // Reached only when a lookup failed; the resource name for missingId goes into the
        // exception message.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this, so the flag keeps the component lookup to a single
        // run.
        if (!this.injected) {
            this.injected = true;
            // The generated component is cast to the injector interface and then to FragmentCImpl
            // to reach the singleton component's permissionManager provider.
            final InfoFragment_GeneratedInjector infoFragment_GeneratedInjector = (InfoFragment_GeneratedInjector) this.generatedComponent();
            final di.FragmentCImpl fragmentCImpl = (di.FragmentCImpl) infoFragment_GeneratedInjector;
            this.permissionManager = (PermissionManager) fragmentCImpl.singletonComponent.permissionManager.get();
        }
    }

    @Override
    public final void onPermissionResults(final ArrayList list, final int requestCode) {
        // Only results for request code 102 with at least one entry are considered; an empty list
        // or any other code does nothing. Example: [granted, denied, granted] stops at the second
        // entry and sends one InfoMessageRequested, while [granted, granted] returns with no
        // action.
        if (requestCode == 102 && !list.isEmpty()) {
            final Iterator iterator = list.iterator();
            // Stops at the first denied permission; returns if all were granted.
            do {
                if (!iterator.hasNext()) {
                    return;
                }
            } while (((PermissionResult) iterator.next()).granted());
            this.getViewModel().handleAction(InfoMessageRequested.INSTANCE);
        }
    }

    public final void initComponentContext() {
        // The wrapper is built once; later calls keep the first one.
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Reads Hilt's flag from the base context; getContext uses it to decide whether a
            // missing base context means returning null.
            this.componentContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no context unless componentContextReady is set.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // An existing wrapper must belong to the same activity; attaching again to a different
        // activity fails this state check with the message shown.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Both overloads may run during one attach; initComponentContext and inject() each guard
        // against doing their work twice.
        this.initComponentContext();
        this.inject();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference stops the fragment holding the destroyed views; later binding
        // uses fail at checkNotNull until onViewCreated runs again.
        this.binding = null;
    }
}
