/*
 * Shows the list of click actions, with a header, a floating button and a progress indicator. The
 * constructor sets the layout and prepares a lazily created view model. Attaching builds a Hilt
 * context wrapper once and injects once, and v creates the list adapter. J binds the views, sets
 * the toolbar title and list header, configures the RecyclerView, and subscribes to the view
 * model's state and events. y drops the views and detaches the adapter. binding is non-null only
 * between J and y, while clickActionsAdapter lives from v onward and is reused for each new view.
 */
package app.zaldevik.volumee.ui.clickactions;

import producers.IndexedProducer;

import animation.ListItemAnimator;

import factory.ViewModelFactoryProducer;

import holders.ViewsHolder;

import models.ViewModelHolder;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.ClassReference;
import runtime.Equality;
import runtime.Reflection;

import base.BaseFragment;

import views.ViewFinder;

import app.clickactions.ui.ClickActionsButtonListener;
import app.clickactions.ui.ClickActionsLifecycleCollector;
import actions.ClickActionsFragmentInjector;
import app.clickactions.ui.ClickActionsStateCollector;
import app.clickactions.ui.ClickActionsScrollListener;
import app.clickactions.ui.ClickActionsViewModel;

import app.list.HeaderedListAdapter;
import app.ui.events.SettingsListAdapter;

import ui.MainNavigator;

import observing.LambdaObserver;
import observing.LazyValueProducer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Z_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coroutines.CoroutineLauncher;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import utils.CommonUtils;

public final class ClickActionsFragment extends BaseFragment {
    /**
     * Holds the RecyclerView, floating button and progress indicator; unlike the adapter, it is
     * checked with checkNotNull.
     */
    public ViewsHolder binding;
    /**
     * Must be set by v before J runs, or J fails with an uninitialized error.
     */
    public HeaderedListAdapter clickActionsAdapter;
    public android.content.ContextWrapper componentContext;
    /**
     * Read once, at the same moment componentContext is first built.
     */
    public boolean disableGetContextFix = false;
    public boolean injected = false;
    public final boolean toolbarEnabled;
    public final ViewModelHolder viewModelLazy;

    public ClickActionsFragment() {
        // The layout id is passed to the base class to inflate.
        super(2131427371);
        toolbarEnabled = true;
        IndexedProducer fragmentProducer = new IndexedProducer(15, this);
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must be resolved from a single
        // thread.
        Lazy ownerLazy = CommonUtils.lazy(LazyThreadSafetyMode.NONE, new IndexedProducer(16, fragmentProducer));
        ClassReference viewModelClass = Reflection.getClassReference(ClickActionsViewModel.class);
        LazyValueProducer storeProducer = new LazyValueProducer(ownerLazy, 2);
        LazyValueProducer extrasProducer = new LazyValueProducer(ownerLazy, 3);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this, 7, ownerLazy);
        // The store producer (tag 2) and the extras producer (tag 3) read the same owner lazy, so
        // both resolve the same owner.
        viewModelLazy = new ViewModelHolder(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Returns a clone of the base inflater whose context is a new Hilt context wrapper built from that inflater and
     * this fragment. The base inflater itself is not altered.
     */
    @Override
    public final LayoutInflater A(Bundle bundle) {
        LayoutInflater inflater = super.A(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void J(View view, Bundle bundle) {
        View proVersionContainer;
        Equality.checkParameterNotNull(view, "view");
        // As in the other screens, i tracks the id being looked up so the exception at the end can
        // name the first missing view.
        int i = 2131230911;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, 2131230911);
        if (recyclerView != null) {
            i = 2131231041;
            ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) ViewFinder.findView(view, 2131231041);
            if (extendedFloatingActionButton != null) {
                i = 2131231110;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.findView(view, 2131231110);
                if (circularProgressIndicator != null) {
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    // binding is assigned before super.J runs.
                    this.binding = new ViewsHolder(recyclerView, extendedFloatingActionButton, circularProgressIndicator, 7);
                    super.J(view, bundle);
                    // The toolbar is optional; the title is set only when one is found.
                    Toolbar toolbar = (Toolbar) view.findViewById(2131231455);
                    if (toolbar != null) {
                        toolbar.setTitle(k(2131886208));
                    }
                    androidx.fragment.app.FragmentActivity activity = f();
                    MainNavigator toolbarActivity = null;
                    // The status bar is animated only when the hosting activity is a
                    // MainNavigator; any other host is skipped.
                    if (activity instanceof MainNavigator) {
                        toolbarActivity = (MainNavigator) activity;
                    }
                    if (toolbarActivity != null) {
                        MainNavigator.animateStatusBarToBackground(toolbarActivity);
                    }
                    HeaderedListAdapter adapter = this.clickActionsAdapter;
                    if (adapter == null) {
                        Equality.throwUninitialized("clickActionsAdapter");
                        throw null;
                    }
                    // A new header is inflated each time the view is created, and the list is
                    // refreshed only if it differs from the previous header instance.
                    View headerView = inflateView(2131427372);
                    View previousHeader = adapter.headerView;
                    adapter.headerView = headerView;
                    if (headerView != previousHeader) {
                        adapter.notifyDataSetChanged();
                    }
                    HeaderedListAdapter adapter2 = this.clickActionsAdapter;
                    if (adapter2 == null) {
                        Equality.throwUninitialized("clickActionsAdapter");
                        throw null;
                    }
                    View currentHeader = adapter2.headerView;
                    // The pro-version card is wired only if the header exists and contains it. If
                    // not, it is skipped without an error.
                    if (currentHeader != null && (proVersionContainer = currentHeader.findViewById(2131231271)) != null) {
                        proVersionContainer.setOnClickListener(new ClickActionsButtonListener(this, 0));
                    }
                    // LinearLayoutManager orientation 1 is vertical, and false keeps the item
                    // order unreversed.
                    ViewsHolder viewsHolder = this.binding;
                    Equality.checkNotNull(viewsHolder);
                    N();
                    ((RecyclerView) viewsHolder.firstView).setLayoutManager(new LinearLayoutManager(N(), 1, false));
                    ViewsHolder viewsHolder2 = this.binding;
                    Equality.checkNotNull(viewsHolder2);
                    HeaderedListAdapter adapter3 = this.clickActionsAdapter;
                    if (adapter3 == null) {
                        Equality.throwUninitialized("clickActionsAdapter");
                        throw null;
                    }
                    ((RecyclerView) viewsHolder2.firstView).setAdapter(adapter3);
                    ViewsHolder viewsHolder3 = this.binding;
                    Equality.checkNotNull(viewsHolder3);
                    ((RecyclerView) viewsHolder3.firstView).setItemAnimator(new ListItemAnimator(0));
                    // The floating button uses index 1 of the listener class whose index 0 serves
                    // the pro-version card.
                    ViewsHolder viewsHolder4 = this.binding;
                    Equality.checkNotNull(viewsHolder4);
                    ((ExtendedFloatingActionButton) viewsHolder4.secondView).setOnClickListener(new ClickActionsButtonListener(this, 1));
                    ViewsHolder viewsHolder5 = this.binding;
                    Equality.checkNotNull(viewsHolder5);
                    ((RecyclerView) viewsHolder5.firstView).setOnScrollChangeListener(new ClickActionsScrollListener(this));
                    getViewModel().getState().h(l());
                    getViewModel().actionEvents.h(l());
                    // State updates go to collector index 0 and action events to index 1, each
                    // wrapped in a LambdaObserver tagged 2.
                    getViewModel().getState().d(l(), new LambdaObserver(2, new ClickActionsStateCollector(this, 0)));
                    getViewModel().actionEvents.d(l(), new LambdaObserver(2, new ClickActionsStateCollector(this, 1)));
                    CoroutineLauncher.launch(Z_2.g(l()), null, null, new ClickActionsLifecycleCollector(this, null, this), 3);
                    return;
                }
            }
        }
        // getResourceName gives the "package:type/entry" name of the id that was not found.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isToolbarEnabled() {
        return this.toolbarEnabled;
    }

    @Override
    public final void inject() {
        // Both attach overrides call inject, and the flag keeps the component lookup to a single
        // run per instance.
        if (!this.injected) {
            this.injected = true;
            ((ClickActionsFragmentInjector) c()).getClass();
        }
    }

    public final ClickActionsViewModel getViewModel() {
        return (ClickActionsViewModel) this.viewModelLazy.getValue();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Built only on the first call, from the base context; later calls keep the same
            // wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.h(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.h());
        }
    }

    @Override
    public final Context h() {
        // Returns null while the base context is missing, unless the flag is set; with the flag
        // set, the wrapper is built and returned anyway.
        if (super.h() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void t(Activity activity) {
        super.t(activity);
        android.content.ContextWrapper context = this.componentContext;
        // checkState fails with this message if a wrapper already exists for a different activity
        // than the one now attaching.
        CommonUtils.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void u(Context context) {
        super.u(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void v(Bundle bundle) {
        super.v(bundle);
        // A new adapter is built on each v call, replacing any earlier one.
        this.clickActionsAdapter = new SettingsListAdapter(Z_2.g(this));
    }

    /**
     * Views are released here, and the list lets go of the adapter that stays for the next view.
     * Only J assigns binding again.
     */
    @Override
    public final void y() {
        super.y();
        // The adapter is detached only when a view was bound, so calling y without J does nothing
        // beyond the base class.
        ViewsHolder oldBinding = this.binding;
        if (oldBinding != null) {
            ((RecyclerView) oldBinding.firstView).setAdapter(null);
        }
        this.binding = null;
    }
}
