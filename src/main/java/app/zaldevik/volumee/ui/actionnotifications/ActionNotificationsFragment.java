/*
 * Hosts the action notifications settings screen and connects it to ActionNotificationsViewModel.
 * The view model is built lazily through ViewModelLazy, whose store and extras producers share one
 * lazily resolved owner. onViewCreated checks that every required view exists, builds the binding
 * and looks up the optional toolbar views. It then installs StateObserver and ActionClickListener
 * instances tagged by small integers and observes state and events against the view lifecycle.
 * onResume sends ShowProInfo, and onDestroyView drops every view reference. Hilt injection goes
 * through a context wrapper created on attach, with flags that keep wrapping and injection to one
 * run each.
 */
package app.zaldevik.volumee.ui.actionnotifications;

import app.compose.state.DeferredValueSupplier;

import app.state.PartialStateHolder;

import B.ViewLambda;

import app.zaldevik.volumee.databinding.FragmentActionNotificationsBinding;

import buttons.ButtonConfig;

import app.jobs.StateObserver;
import jobs.FragmentComponent;
import app.jobs.ActionNotificationsViewModel;
import app.jobs.ObserverAdapter;
import app.jobs.OwnerStoreProvider;
import app.jobs.ActionClickListener;

import app.notifications.state.ShowProInfo;

import app.ui.ElevatedAppBarFragment;

import ui.MainNavigator;

import collections.ListUtils;

import util.CoreUtils;

import app.zaldevik.volumee.R;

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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.zaldevik.volumee.ui.customviews.HtmlTextView;
import app.zaldevik.volumee.ui.customviews.IconSwitcher;
import app.zaldevik.volumee.ui.customviews.SettingsCardWithIcons;
import app.zaldevik.volumee.utils.ui.DisableableConstraintLayout;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Settings screen for action notifications: two switches and a card of two button options, driven
 * by ActionNotificationsViewModel state and events.
 */
public final class ActionNotificationsFragment extends ElevatedAppBarFragment {
  /**
   * Nothing is created until getViewModel first calls getValue, which first happens in
   * onViewCreated, not in the constructor.
   */
  public final ViewModelLazy viewModel$delegate;

  public final boolean primaryTinted;

  public ActionNotificationsFragment() {
    super(2131427356);
    final DeferredValueSupplier ownerProducer = new DeferredValueSupplier(12, this);
    // LazyThreadSafetyMode.NONE does no locking, so the owner must first be read from a single
    // thread; the store and extras producers below both read this same lazy, so the owner is
    // resolved once.
    final Lazy ownerLazy = CoreUtils.lazy(LazyThreadSafetyMode.NONE, new DeferredValueSupplier(13, ownerProducer));
    final KClass viewModelClass = Reflection.getOrCreateKotlinClass(ActionNotificationsViewModel.class);
    final OwnerStoreProvider storeProducer = new OwnerStoreProvider(ownerLazy, 0);
    final OwnerStoreProvider extrasProducer = new OwnerStoreProvider(ownerLazy, 1);
    final ViewLambda factoryProducer = new ViewLambda(this, 5, ownerLazy);
    viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    // Always true, so shouldTintPrimaryImage reports true for this screen.
    primaryTinted = true;
  }

  public final ActionNotificationsViewModel getViewModel() {
    return (ActionNotificationsViewModel) viewModel$delegate.getValue();
  }

  @Override
  public final boolean shouldTintPrimaryImage() {
    return primaryTinted;
  }

  /**
   * binding and the view fields below are non-null only between onViewCreated and onDestroyView;
   * the toolbar views may stay null even then, because findViewById returns null when a view is
   * absent.
   */
  public FragmentActionNotificationsBinding binding;

  public FrameLayout titleContainer;

  public FrameLayout secondaryContainer;

  public TextView titleView;

  public TextView secondaryView;

  public Toolbar toolbar;

  @Override
  public final void onViewCreated(final View view, final Bundle savedInstanceState) {
    // id tracks the view being looked up; when a required view is missing, the throw at the end
    // names that id's resource, for example the second switcher's when only it is absent.
    int id = 2131230783;
    final SettingsCardWithIcons icons = (SettingsCardWithIcons) ViewBindings.findChildViewById(view, 2131230783);
    if (icons != null) {
      id = 2131230784;
      final DisableableConstraintLayout layout =
          (DisableableConstraintLayout) ViewBindings.findChildViewById(view, 2131230784);
      if (layout != null) {
        id = 2131230785;
        final IconSwitcher switcher = (IconSwitcher) ViewBindings.findChildViewById(view, 2131230785);
        if (switcher != null) {
          id = 2131230964;
          // This text view and the scroll view below only have to exist; neither is kept.
          if ((HtmlTextView) ViewBindings.findChildViewById(view, 2131230964) != null) {
            id = 2131231119;
            if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131231119) != null) {
              final CoordinatorLayout root = (CoordinatorLayout) view;
              id = 2131231474;
              final DisableableConstraintLayout secondLayout =
                  (DisableableConstraintLayout) ViewBindings.findChildViewById(view, 2131231474);
              if (secondLayout != null) {
                id = 2131231475;
                final IconSwitcher secondSwitcher = (IconSwitcher) ViewBindings.findChildViewById(view, 2131231475);
                if (secondSwitcher != null) {
                  binding = new FragmentActionNotificationsBinding(icons, layout, switcher, secondLayout, secondSwitcher);
                  super.onViewCreated(view, savedInstanceState);
                  // Looked up after super.onViewCreated; toolbar and the two containers are
                  // null-checked before each use below.
                  toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                  titleContainer = (FrameLayout) view.findViewById(R.id.titleContainer);
                  titleView = (TextView) view.findViewById(R.id.titleTextView);
                  secondaryContainer = (FrameLayout) view.findViewById(R.id.secondaryToolbarContainer);
                  secondaryView = (TextView) view.findViewById(R.id.secondaryTitleTextView);
                  // Toolbar titles
                  Toolbar toolbar = this.toolbar;
                  if (toolbar != null) {
                    toolbar.setTitle(getString(2131886127));
                  }
                  FragmentActivity it = getActivity();
                  final MainNavigator mainNavigator;
                  // getActivity may return null or a host that is not a MainNavigator; in both
                  // cases the status bar animation is skipped.
                  if (it instanceof MainNavigator) {
                    mainNavigator = (MainNavigator) it;
                  } else {
                    mainNavigator = null;
                  }
                  if (mainNavigator != null) {
                    MainNavigator.animateStatusBarToBackground(mainNavigator);
                  }
                  if (titleContainer != null) {
                    titleContainer.setOnClickListener(new ActionClickListener(this, 0));
                  }
                  ((IconSwitcher) binding.switcherView).setOnCheckedChangedListener(new StateObserver(this, 0));
                  ((SettingsCardWithIcons) binding.modeCards).setTitle(getString(2131886125));
                  // Two options, passed to the card in this order, each pairing a resource id with
                  // a label string.
                  final List buttonConfigs = ListUtils.listOf(new ButtonConfig[]{
                      new ButtonConfig(2131165424, getString(2131886122)),
                      new ButtonConfig(2131165532, getString(2131886124))});
                  ((SettingsCardWithIcons) binding.modeCards).setButtonConfigs(buttonConfigs);
                  ((SettingsCardWithIcons) binding.modeCards).setOnPositionChangeListener(new StateObserver(this, 4));
                  ((SettingsCardWithIcons) binding.modeCards).setOnTitleClickListener(new ActionClickListener(this, 2));
                  ((IconSwitcher) binding.turnOnScreenSwitcherView).setOnCheckedChangedListener(new StateObserver(this, 1));
                  if (secondaryContainer != null) {
                    secondaryContainer.setOnClickListener(new ActionClickListener(this, 1));
                  }
                  // Drop observers of a previous view before observing again
                  getViewModel().getState().removeObservers(getViewLifecycleOwner());
                  final PartialStateHolder stateHolder = getViewModel();
                  final LifecycleOwner owner = getViewLifecycleOwner();
                  stateHolder.events.removeObservers(owner);
                  final LiveData state = getViewModel().getState();
                  final LifecycleOwner stateOwner = getViewLifecycleOwner();
                  // Observing with the view lifecycle owner makes LiveData drop the observer when
                  // the view is destroyed; state goes to StateObserver tag 2 and events to tag 3,
                  // each wrapped in ObserverAdapter.
                  state.observe(stateOwner, new ObserverAdapter(0, new StateObserver(this, 2)));
                  final PartialStateHolder eventsHolder = getViewModel();
                  final LifecycleOwner eventsOwner = getViewLifecycleOwner();
                  eventsHolder.events.observe(eventsOwner, new ObserverAdapter(0, new StateObserver(this, 3)));
                  return;
                }
              }
            }
          }
        }
      }
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Sent on every resume, not only the first, so returning to the screen repeats the action.
    getViewModel().onAction(ShowProInfo.INSTANCE);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Cleared so the fragment, which can outlive its view, no longer holds the destroyed view
    // hierarchy.
    binding = null;
    titleContainer = null;
    titleView = null;
    secondaryContainer = null;
    secondaryView = null;
    toolbar = null;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a Hilt context wrapper so that views inflated for this fragment
    // see the fragment's component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  public ContextWrapper componentContext;

  public boolean contextInjected = false;

  public boolean injected = false;

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes when no wrapper exists yet or when the existing wrapper belongs to this same
    // activity; re-attaching a kept instance to another activity throws with this message.
    CoreUtils.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initComponentContext();
    // Both onAttach overloads can run for one attach, so inject relies on its flag to run only
    // once.
    inject();
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // Returns null only while the fragment has no context and the flag set in initComponentContext
    // is false; otherwise it returns the wrapper, creating it if needed.
    if (super.getContext() == null && !contextInjected) {
      return null;
    } else {
      initComponentContext();
      return componentContext;
    }
  }

  // Wraps the fragment context so that injected views can reach the fragment component
  public final void initComponentContext() {
    // The wrapper is made once per instance, from the context current at the first call; later
    // calls reuse it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // The flag makes the component fetch happen once per instance; a component that is not a
    // FragmentComponent fails the cast with ClassCastException.
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent()).getClass();
    }
  }
}
