/*
 * Shows a RecyclerView list with a header, a segmented filter group and updates driven by a view
 * model. onCreate builds the adapter once per fragment instance from a LifecycleCoroutineScopeImpl
 * and the injected ApplicationUtils, and restores a saved selected position. Each onViewCreated
 * checks the required views, installs a header with a retry click handler, attaches the list's
 * layout manager, adapter and animator, wires the filter group, subscribes two VelnoNixUiUpdater
 * observers and launches a RepeatOnLifecycleCoroutine. Hilt setup in onAttach has to come before
 * onCreate, which throws if applicationUtils is still unset.
 */
package app.zaldevik.volumee.ui.velnonix;

import app.zaldevik.volumee.R;

import app.list.HeaderedListAdapter;

import animation.PlayersItemAnimator;

import app.zaldevik.volumee.databinding.FragmentSupportedPlayersBinding;

import B.ViewLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import runtime.Equality;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.Z_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jobs.ObserverAdapter;
import app.jobs.OwnerStoreProvider;
import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;
import app.ui.ClickHandler;
import app.ui.ElevatedAppBarFragment;
import ui.MainNavigator;
import app.ui.anim.DispatchLambda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.power.ApplicationUtils;

import gartedex.VelnoNixAdapter;

import app.velnonix.RepeatOnLifecycleCoroutine;
import velnonix.VelnoNixComponent;
import app.velnonix.VelnoNixUiUpdater;
import app.velnonix.VelnoNixViewModel;

import segments.PositionChangedListener;

import di.FragmentCImpl;

import util.CoreUtils;

public final class VelnoNixFragment extends ElevatedAppBarFragment {
    /**
     * Set by inject during onAttach; onCreate throws if it is still null, so it relies on the
     * fragment lifecycle running attach before create.
     */
    public ApplicationUtils applicationUtils;
    public FragmentSupportedPlayersBinding binding;
    /**
     * Created once in onCreate and kept while views are recreated; each use checks it and throws
     * an uninitialized error if onCreate has not run.
     */
    public VelnoNixAdapter velnoNixAdapter;
    public Job playersJob;
    public ContextWrapper componentContext;
    public boolean disableGetContextFix = false;
    public boolean injected = false;
    /**
     * This is always true; shouldTintPrimaryImage returns it unchanged.
     */
    public final boolean showToolbar = true;
    /**
     * Resolves VelnoNixViewModel on the first getValue and returns the same instance afterwards.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * -1 means no selection; only other values are written to and read from the saved state, under
     * the key "position".
     */
    public int selectedPosition = -1;

    /**
     * Same lazy view model setup as other fragments of this kind: owner lazy without locking, then
     * store, factory and extras producers for ViewModelLazy.
     */
    public VelnoNixFragment() {
        super(R.layout.fragment_supported_players);
        DispatchLambda ownerProducer = new DispatchLambda(8, this);
        Lazy ownerLazy = CoreUtils.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(9, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(VelnoNixViewModel.class);
        OwnerStoreProvider ownerStoreProvider = new OwnerStoreProvider(ownerLazy, 14);
        OwnerStoreProvider ownerStoreProvider2 = new OwnerStoreProvider(ownerLazy, 15);
        this.viewModelLazy = new ViewModelLazy(viewModelClass, ownerStoreProvider, new ViewLambda(this, 17, ownerLazy), ownerStoreProvider2);
    }

    public final VelnoNixViewModel getViewModel() {
        return (VelnoNixViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Clones the inflater around a Hilt context wrapper, so views inflated for this fragment get
     * the fragment component's context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final boolean shouldTintPrimaryImage() {
        return this.showToolbar;
    }

    /**
     * Builds the adapter before any view exists, so onViewCreated can rely on it. Example: a saved
     * bundle with "position" 2 sets selectedPosition to 2; a bundle without the key yields the
     * default -1, and the field stays -1.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleCoroutineScopeImpl lifecycleScope = Z_2.g(this);
        ApplicationUtils applicationUtils = this.applicationUtils;
        if (applicationUtils == null) {
            Equality.throwUninitialized("applicationUtils");
            throw null;
        }
        this.velnoNixAdapter = new VelnoNixAdapter(lifecycleScope, applicationUtils);
        if (savedInstanceState != null) {
            int position = savedInstanceState.getInt("position", -1);
            if (position != -1) {
                this.selectedPosition = position;
            }
        }
    }

    /**
     * Writes the key only for a real selection. Example: selectedPosition 3 saves "position"=3,
     * while -1 writes nothing, so a restore sees no key and keeps -1.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        int iValueOf = this.selectedPosition;
        Integer numValueOf = iValueOf != -1 ? Integer.valueOf(iValueOf) : null;
        if (numValueOf != null) {
            outState.putInt("position", numValueOf.intValue());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Same fail-fast pattern as other screens: id is set before each of the seven lookups, and the
     * first null one ends up in the exception message. The two SegmentedButtons are only checked
     * for presence and are not kept in the binding.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Equality.checkNotNullParameter(view, "view");
        int id = 2131231011;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131231011);
        if (messageText != null) {
            id = 2131231110;
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, 2131231110);
            if (progressIndicator != null) {
                // The root view must be a CoordinatorLayout, or this cast throws
                // ClassCastException.
                CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                id = 2131231339;
                if ((SegmentedButton) ViewBindings.findChildViewById(view, 2131231339) != null) {
                    id = 2131231340;
                    if ((SegmentedButton) ViewBindings.findChildViewById(view, 2131231340) != null) {
                        id = 2131231402;
                        DisableableConstraintLayout filterLayout = (DisableableConstraintLayout) ViewBindings.findChildViewById(view, 2131231402);
                        if (filterLayout != null) {
                            id = 2131231403;
                            SegmentedButtonGroup filterGroup = (SegmentedButtonGroup) ViewBindings.findChildViewById(view, 2131231403);
                            if (filterGroup != null) {
                                id = 2131231404;
                                RecyclerView playersList = (RecyclerView) ViewBindings.findChildViewById(view, 2131231404);
                                if (playersList != null) {
                                    this.binding = new FragmentSupportedPlayersBinding(messageText, progressIndicator, filterLayout, filterGroup, playersList);
                                    super.onViewCreated(view, savedInstanceState);
                                    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                                    if (toolbar != null) {
                                        toolbar.setTitle(getString(R.string.supported_players));
                                    }
                                    // Only a host that implements MainNavigator gets its status
                                    // bar animated; any other host skips the call.
                                    FragmentActivity activityF = getActivity();
                                    MainNavigator mainNavigator = activityF instanceof MainNavigator ? (MainNavigator) activityF : null;
                                    if (mainNavigator != null) {
                                        MainNavigator.animateStatusBarToBackground(mainNavigator);
                                    }
                                    VelnoNixAdapter velnoNixAdapter = this.velnoNixAdapter;
                                    if (velnoNixAdapter == null) {
                                        Equality.throwUninitialized("velnoNixAdapter");
                                        throw null;
                                    }
                                    // Installs a newly inflated header on every view creation; the
                                    // adapter is notified only when the new header is a different
                                    // object from the one it held.
                                    View viewInflateView = inflateView(R.layout.app_list_header);
                                    View previousHeader = velnoNixAdapter.headerView;
                                    velnoNixAdapter.headerView = viewInflateView;
                                    if (viewInflateView != previousHeader) {
                                        velnoNixAdapter.notifyDataSetChanged();
                                    }
                                    HeaderedListAdapter velnoNixAdapter2 = this.velnoNixAdapter;
                                    if (velnoNixAdapter2 == null) {
                                        Equality.throwUninitialized("velnoNixAdapter");
                                        throw null;
                                    }
                                    // Reads the header back from the adapter; the click handler is
                                    // set only if the header exists and contains the retry button,
                                    // and any other header is left without one.
                                    View headerView = velnoNixAdapter2.headerView;
                                    if (headerView != null) {
                                        View viewFindViewById = headerView.findViewById(R.id.try_again_button);
                                        if (viewFindViewById != null) {
                                            viewFindViewById.setOnClickListener(new ClickHandler(9, this));
                                        }
                                    }
                                    FragmentSupportedPlayersBinding listBinding = this.binding;
                                    Equality.checkNotNull(listBinding);
                                    N();
                                    // The layout manager is vertical (orientation 1) and not
                                    // reversed.
                                    LinearLayoutManager manager = new LinearLayoutManager(N(), 1, false);
                                    ((RecyclerView) listBinding.recyclerView).setLayoutManager(manager);
                                    FragmentSupportedPlayersBinding adapterBinding = this.binding;
                                    Equality.checkNotNull(adapterBinding);
                                    // The same adapter instance is attached to each new
                                    // RecyclerView, so its contents carry over from one view to
                                    // the next.
                                    VelnoNixAdapter listAdapter = this.velnoNixAdapter;
                                    if (listAdapter == null) {
                                        Equality.throwUninitialized("velnoNixAdapter");
                                        throw null;
                                    }
                                    ((RecyclerView) adapterBinding.recyclerView).setAdapter(listAdapter);
                                    FragmentSupportedPlayersBinding animatorBinding = this.binding;
                                    Equality.checkNotNull(animatorBinding);
                                    ((RecyclerView) animatorBinding.recyclerView).setItemAnimator(new PlayersItemAnimator(0));
                                    // Position changes in the segmented group go to a
                                    // PositionChangedListener holding this fragment.
                                    FragmentSupportedPlayersBinding groupBinding = this.binding;
                                    Equality.checkNotNull(groupBinding);
                                    ((SegmentedButtonGroup) groupBinding.playersModeGroup).setOnPositionChangedListener(new PositionChangedListener(19, this));
                                    // Both view model streams are tied to getViewLifecycleOwner,
                                    // the owner whose life ends at onDestroyView, and not to the
                                    // fragment itself.
                                    getViewModel().getViewState().h(getViewLifecycleOwner());
                                    getViewModel().stateData.h(getViewLifecycleOwner());
                                    // View state goes to VelnoNixUiUpdater selector 0 and
                                    // stateData to selector 1, each wrapped in an ObserverAdapter.
                                    getViewModel().getViewState().d(getViewLifecycleOwner(), new ObserverAdapter(7, new VelnoNixUiUpdater(this, 0)));
                                    getViewModel().stateData.d(getViewLifecycleOwner(), new ObserverAdapter(7, new VelnoNixUiUpdater(this, 1)));
                                    // The coroutine is launched with getViewLifecycleOwner as its
                                    // owner, so it belongs to this view instance rather than to
                                    // the fragment.
                                    CoroutineLauncher.launch(Z_2.g(getViewLifecycleOwner()), null, null, new RepeatOnLifecycleCoroutine(this, null, this), 3);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's ID, so the
        // message names the missing view's resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Takes ApplicationUtils from the singleton component's provider, reached through the fragment
     * component cast to FragmentCImpl; the flag keeps this to one run per instance.
     */
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            applicationUtils = (ApplicationUtils) ((FragmentCImpl) (VelnoNixComponent) generatedComponent()).singletonComponent.applicationUtilsProvider.get();
        }
    }

    /**
     * Builds the wrapper and reads the fix flag only on the first call; neither is refreshed
     * later.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null only when the base context is gone and the fix flag is false; otherwise it
     * returns the Hilt wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * On a repeat attach, the existing wrapper's activity must match the new one, or
     * CoreUtils.checkState fails with the message below.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        CoreUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Fragment's own onAttach(Context) may also call the Activity overload for the same attach;
     * the guards in initializeComponentContext and inject make the repeat a no-op.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onDestroyView() {
        // The list lets go of the adapter and the view binding is dropped; the adapter and
        // selectedPosition stay for the next view.
        FragmentSupportedPlayersBinding oldBinding = this.binding;
        if (oldBinding != null) {
            ((RecyclerView) oldBinding.recyclerView).setAdapter(null);
        }
        super.onDestroyView();
        this.binding = null;
    }
}
