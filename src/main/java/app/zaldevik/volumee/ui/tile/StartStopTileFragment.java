/*
 * A Hilt-injected fragment screen for the start/stop tile. Its constructor prepares a lazily
 * created StartStopTileViewModel. The onAttach overloads build a wrapped component context and run
 * injection. onViewCreated checks that the required child views exist, binds the button, sets the
 * toolbar title, attaches click listeners to the content frame and button, and registers
 * TileStateCallback observers on the view model's data and stateData. onDestroyView drops every
 * view reference so the next onViewCreated can rebind them.
 */
package app.zaldevik.volumee.ui.tile;

import app.jobs.OwnerStoreProvider;
import app.jobs.ObserverAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.customviews.HtmlTextView;

import app.ui.ElevatedAppBarFragment;

import bindings.SimpleBinding;

import com.google.android.material.button.MaterialButton;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import B.ViewLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.ViewModelLazy;

import ui.MainNavigator;

import app.ui.anim.DispatchLambda;

import kotlin.reflect.KClass;
import runtime.Equality;
import kotlin.jvm.internal.Reflection;

import tile.StartStopTileViewModel;
import tile.TileClickListener;
import tiles.TileComponent;
import tile.TileStateCallback;

import util.CoreUtils;

import androidx.viewbinding.ViewBindings;

public final class StartStopTileFragment extends ElevatedAppBarFragment {

    /**
     * Built in the constructor but resolved only on the first getViewModel call, so the view model
     * is not created before it is needed.
     */
    public final ViewModelLazy viewModelLazy;
    public SimpleBinding binding;
    public Toolbar toolbar;
    public FrameLayout contentFrame;
    public TextView titleView;
    /**
     * Null until initializeComponentContext first runs, from onAttach or getContext. After that it
     * is reused for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the Hilt flag alongside the wrapper. While false, getContext returns null whenever
     * the host context is null.
     */
    public boolean contextFixDisabled = false;
    /**
     * Keeps inject idempotent, because either onAttach overload may call it.
     */
    public boolean injected = false;
    /**
     * Returned as-is by shouldTintPrimaryImage, so that method always answers true.
     */
    public final boolean supportsSharedElementTransition = true;

    public StartStopTileFragment() {
        super(R.layout.fragment_start_stop_tile);
        DispatchLambda ownerProducer = new DispatchLambda(16, this);
        // LazyThreadSafetyMode.NONE adds no synchronisation, so this lazy must only be touched
        // from one thread.
        Lazy lazy = CoreUtils.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(17, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(StartStopTileViewModel.class);
        OwnerStoreProvider storeProducer = new OwnerStoreProvider(lazy, 16);
        // The arguments follow the androidx ViewModelLazy order: view model class, store producer,
        // factory producer, creation-extras producer. All three producers share the same lazy
        // owner.
        ViewModelLazy lazyViewModel = new ViewModelLazy(viewModelClass, storeProducer, new ViewLambda(this, 22, lazy), new OwnerStoreProvider(lazy, 17));
        this.viewModelLazy = lazyViewModel;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the Hilt wrapper means every view inflated for this fragment
        // sees the component context rather than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Equality.checkNotNullParameter(view, "view");
        // Every view the binding expects has to be present in the inflated layout.
        int id = 2131230821;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131230821);
        if (button != null) {
            id = 2131230964;
            if ((HtmlTextView) ViewBindings.findChildViewById(view, 2131230964) != null) {
                id = 2131231119;
                if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131231119) != null) {
                    id = 2131231122;
                    if ((HtmlTextView) ViewBindings.findChildViewById(view, 2131231122) != null) {
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        // The binding keeps only the button; the other checked views are looked up
                        // just to confirm they exist.
                        this.binding = new SimpleBinding(7, button);
                        // The base setup runs only after every required view has been found, so a
                        // missing view aborts before any listeners are wired.
                        super.onViewCreated(view, bundle);
                        // These lookups may return null, which is why each later use of toolbar
                        // and contentFrame is null-checked.
                        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                        this.contentFrame = (FrameLayout) view.findViewById(R.id.contents);
                        this.titleView = (TextView) view.findViewById(R.id.textViewParagraphTitle);
                        Toolbar toolbar = this.toolbar;
                        if (toolbar != null) {
                            toolbar.setTitle(k(R.string.tile_label_start_stop));
                        }
                        androidx.fragment.app.FragmentActivity activity = f();
                        // Only a host activity that implements MainNavigator gets the status-bar
                        // animation; any other host skips it.
                        MainNavigator mainNavigator = activity instanceof MainNavigator ? (MainNavigator) activity : null;
                        if (mainNavigator != null) {
                            MainNavigator.animateStatusBarToBackground(mainNavigator);
                        }
                        FrameLayout frameLayout = this.contentFrame;
                        if (frameLayout != null) {
                            // The index argument picks which click behaviour TileClickListener
                            // runs: 0 for the content frame and 1 for the button.
                            frameLayout.setOnClickListener(new TileClickListener(this, 0));
                        }
                        SimpleBinding binding = this.binding;
                        Equality.checkNotNull(binding);
                        ((MaterialButton) binding.value).setOnClickListener(new TileClickListener(this, 1));
                        getViewModel().getData().h(l());
                        getViewModel().stateData.h(l());
                        // TileStateCallback index 0 reacts to the view model's data and index 1 to
                        // stateData. Each callback is wrapped in ObserverAdapter before
                        // registration.
                        getViewModel().getData().d(l(), new ObserverAdapter(8, new TileStateCallback(this, 0)));
                        getViewModel().stateData.d(l(), new ObserverAdapter(8, new TileStateCallback(this, 1)));
                        return;
                    }
                }
            }
        }
        // This is reached only when a lookup fails. getResourceName turns the failing ID into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the old view hierarchy be collected while the fragment lives on.
        // onViewCreated assigns them again.
        this.binding = null;
        this.toolbar = null;
        this.contentFrame = null;
        this.titleView = null;
    }

    @Override
    public final boolean shouldTintPrimaryImage() {
        return this.supportsSharedElementTransition;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TileComponent) generatedComponent()).getClass();
        }
    }

    public final StartStopTileViewModel getViewModel() {
        return (StartStopTileViewModel) this.viewModelLazy.getValue();
    }

    public final void initializeComponentContext() {
        // The wrapper is created once; later calls leave both fields untouched.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the wrapped component context instead of the plain host context.
    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the fix flag is not disabled;
        // otherwise it returns the wrapper.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The check fails when an existing wrapper belongs to a different activity than the one
        // now attaching, which happens when the same instance is reattached elsewhere.
        CoreUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Follows the same path as the Activity overload but without the reattachment check.
        initializeComponentContext();
        inject();
    }
}
