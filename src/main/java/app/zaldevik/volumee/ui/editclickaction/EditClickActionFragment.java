/*
 * Edits one click action. A navigation argument, actionId, is turned into null when it is -1 and
 * sent to MainViewModel in onCreate; onViewCreated then binds the screen's views, wires listeners
 * and observes the view model's state and uiEvents. Control comes back to the fragment through
 * listener objects built with it and an integer tag, through ShakeView events in handleNavigation,
 * and through activity results for request code 101. Before leaving, isDismissible compares the
 * edited values with the loaded timer and refuses when anything differs. Calls follow lifecycle
 * order: onAttach builds the Hilt context wrapper and injects, onCreate creates the adapter
 * onViewCreated needs, and onDestroyView drops every view reference.
 */
package app.zaldevik.volumee.ui.editclickaction;

import app.compose.state.DeferredValueSupplier;

import B.ViewLambda;

import bindings.EditClickActionBinding;
import bindings.PreferenceManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;
import runtime.Reflection;

import base.BaseFragment;
import app.ui.Dismissible;
import app.ui.UiEvent;

import ui.MainNavigator;

import androidx.navigation.NavArgsLazy;

import models.ViewModelHolder;

import app.jobs.ObserverAdapter;
import app.jobs.OwnerStoreProvider;

import editaction.ActionButtonClickListener;
import editaction.ActionItemClickListener;
import editaction.ArgumentsProvider;
import editaction.EditClickActionFragmentArgs;
import editaction.EditStateConsumer;
import editing.FragmentInjector;
import editaction.MainViewModel;

import trigger.Action;

import adapter.ItemListAdapter;

import app.triggers.state.IntegerValue;
import app.triggers.state.Reducer;
import app.triggers.state.ShakeView;

import app.broadcast.ViewAnimations;

import app.state.PartialStateHolder;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.customviews.HtmlTextView;
import app.zaldevik.volumee.ui.customviews.SettingsCardWithSlider;

import viewutil.ViewFinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import java.util.ArrayList;

import y.s_2;

public final class EditClickActionFragment extends BaseFragment implements Dismissible {
    /**
     * Created in onCreate with an empty list; onViewCreated throws if it is still unset.
     */
    public ItemListAdapter actionTypeAdapter;
    public FrameLayout addActionContainer;
    public TextView addActionLabel;
    /**
     * Non-null only between onViewCreated and onDestroyView. Every use re-reads the field and
     * checks it with Intrinsics.checkNotNull.
     */
    public EditClickActionBinding binding;
    public ImageView backButton;
    /**
     * Built once in initializeComponentContext and returned by getContext in place of the base
     * context.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read from the base context when the wrapper is built. When true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    public boolean disableGetContextFix = false;
    /**
     * Makes inject run once per instance, even though both onAttach overloads call it.
     */
    public boolean injected = false;
    public final boolean primaryTinted;
    public final boolean secondaryTinted;
    /**
     * Holds EditClickActionFragmentArgs lazily; actionId is read from it in onCreate and
     * onViewCreated.
     */
    public final NavArgsLazy navArgs;
    public FrameLayout saveContainer;
    public TextView saveLabel;
    public Toolbar toolbar;
    /**
     * Supplies MainViewModel to getViewModel.
     */
    public final ViewModelHolder viewModelDelegate;

    /**
     * Passes the layout id to BaseFragment and only sets up lazy holders; the arguments and the
     * view model are read later, from onCreate on.
     */
    public EditClickActionFragment() {
        super(R.layout.fragment_edit_click_action);
        // Both flags are fixed at true and returned unchanged by isPrimaryTinted and
        // isSecondaryTinted.
        primaryTinted = true;
        secondaryTinted = true;
        NavArgsLazy viewModels = new NavArgsLazy(Reflection.getOrCreateKotlinClass(EditClickActionFragmentArgs.class), new ArgumentsProvider(this, 0));
        this.navArgs = viewModels;

        // ArgumentsProvider with tag 1 feeds the view model lazy, while tag 0 feeds navArgs.
        ArgumentsProvider navGraphViewModels = new ArgumentsProvider(this, 1);
        Lazy mainViewModelProvider = s_2.s(LazyThreadSafetyMode.NONE, new DeferredValueSupplier(20, navGraphViewModels));
        // All three providers are built from the same mainViewModelProvider, so the view model
        // comes from whatever that lazy supplies.
        this.viewModelDelegate = new ViewModelHolder(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new OwnerStoreProvider(mainViewModelProvider, 4),
                new ViewLambda(this, 8, mainViewModelProvider),
                new OwnerStoreProvider(mainViewModelProvider, 5));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Clones the inflater into a Hilt fragment context wrapper, so views inflated for this
        // fragment see the fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // missingId is set before each lookup, so the exception at the end names the first
        // required view that was not found.
        int missingId = 2131230786;
        MaterialAutoCompleteTextView actionTypeView = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(view, 2131230786);
        if (actionTypeView != null) {
            missingId = 2131230789;
            TextInputLayout actionTypeLayout = (TextInputLayout) ViewFinder.findChildViewById(view, 2131230789);
            if (actionTypeLayout != null) {
                missingId = 2131230855;
                ImageButton iconButton = (ImageButton) ViewFinder.findChildViewById(view, 2131230855);
                if (iconButton != null) {
                    missingId = 2131230888;
                    // This view, like the others checked this way below, must exist but is not
                    // kept in the binding.
                    if ((LinearLayout) ViewFinder.findChildViewById(view, 2131230888) != null) {
                        missingId = 2131230914;
                        View firstRowView = ViewFinder.findChildViewById(view, 2131230914);
                        if (firstRowView != null) {
                            PreferenceManager firstRow = PreferenceManager.bind(firstRowView);
                            missingId = 2131230915;
                            View secondRowView = ViewFinder.findChildViewById(view, 2131230915);
                            if (secondRowView != null) {
                                PreferenceManager secondRow = PreferenceManager.bind(secondRowView);
                                missingId = 2131230964;
                                if ((HtmlTextView) ViewFinder.findChildViewById(view, 2131230964) != null) {
                                    missingId = 2131230976;
                                    if (ViewFinder.findChildViewById(view, 2131230976) != null) {
                                        missingId = 2131231119;
                                        if ((NestedScrollView) ViewFinder.findChildViewById(view, 2131231119) != null) {
                                            missingId = 2131231151;
                                            SettingsCardWithSlider slider = (SettingsCardWithSlider) ViewFinder.findChildViewById(view,
                                                    2131231151);
                                            if (slider != null) {
                                                // The cast requires the root view to be a
                                                // CoordinatorLayout; any other root type throws
                                                // ClassCastException here.
                                                CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                                missingId = 2131231473;
                                                TextView labelView = (TextView) ViewFinder.findChildViewById(view, 2131231473);
                                                if (labelView != null) {
                                                    missingId = 2131231492;
                                                    ImageButton firstTriggerButton = (ImageButton) ViewFinder.findChildViewById(view, 2131231492);
                                                    if (firstTriggerButton != null) {
                                                        missingId = 2131231493;
                                                        ImageButton secondTriggerButton = (ImageButton) ViewFinder.findChildViewById(view, 2131231493);
                                                        if (secondTriggerButton != null) {
                                                            missingId = 2131231494;
                                                            ImageButton thirdTriggerButton = (ImageButton) ViewFinder.findChildViewById(view,
                                                                    2131231494);
                                                            if (thirdTriggerButton != null) {
                                                                binding = new EditClickActionBinding(actionTypeView, actionTypeLayout, iconButton,
                                                                        firstRow, secondRow, slider, labelView, firstTriggerButton,
                                                                        secondTriggerButton, thirdTriggerButton);
                                                                super.onViewCreated(view, bundle);
                                                                // These six views are found with plain findViewById,
                                                                // so each may be null. The ones used below are
                                                                // null-checked rather than failing like the required
                                                                // views above.
                                                                toolbar = (Toolbar) view.findViewById(2131231455);
                                                                backButton = (ImageView) view.findViewById(2131230926);
                                                                saveContainer = (FrameLayout) view.findViewById(2131231271);
                                                                saveLabel = (TextView) view.findViewById(2131231273);
                                                                addActionContainer = (FrameLayout) view.findViewById(2131231495);
                                                                addActionLabel = (TextView) view.findViewById(2131231498);
                                                                Toolbar toolbarView = toolbar;
                                                                if (toolbarView != null) {
                                                                    // Example: actionId 7 keeps boxedId 7 and picks
                                                                    // string 2131886266, while actionId -1 becomes null
                                                                    // and picks 2131886267.
                                                                    int actionId = ((EditClickActionFragmentArgs) navArgs.getValue()).actionId;
                                                                    Integer boxedId = actionId;
                                                                    // An id of -1 means there is no existing action
                                                                    toolbarView.setTitle(getString((actionId == -1 ? null : boxedId)
                                                                            == null ? 2131886267 : 2131886266));
                                                                }
                                                                FragmentActivity activity = getActivity();
                                                                MainNavigator hostActivity;
                                                                // A host that is not a MainNavigator skips the
                                                                // status bar animation instead of failing a cast.
                                                                if (activity instanceof MainNavigator) {
                                                                    hostActivity = (MainNavigator) activity;
                                                                } else {
                                                                    hostActivity = null;
                                                                }
                                                                if (hostActivity != null) {
                                                                    MainNavigator.animateStatusBarToBackground(hostActivity);
                                                                }
                                                                View saveView = saveContainer;
                                                                if (saveView != null) {
                                                                    // The integer given to each
                                                                    // ActionButtonClickListener pairs it with its
                                                                    // control: save 0, icon button 1, back 2, slider
                                                                    // title 3, second trigger 4, first trigger 5, third
                                                                    // trigger 6.
                                                                    saveView.setOnClickListener(new ActionButtonClickListener(this, 0));
                                                                }
                                                                EditClickActionBinding backgroundBinding = binding;
                                                                Intrinsics.checkNotNull(backgroundBinding);
                                                                // requireContext goes through the overridden
                                                                // getContext, so the drawable is loaded through the
                                                                // component context wrapper.
                                                                Drawable drawable = requireContext().getDrawable(2131165319);
                                                                ((MaterialAutoCompleteTextView) backgroundBinding.actionTypeInput)
                                                                        .setDropDownBackgroundDrawable(drawable);
                                                                EditClickActionBinding adapterBinding = binding;
                                                                Intrinsics.checkNotNull(adapterBinding);
                                                                ItemListAdapter adapter = actionTypeAdapter;
                                                                // onCreate runs before onViewCreated in the fragment
                                                                // lifecycle, so the adapter is normally set by the
                                                                // time this check runs.
                                                                if (adapter == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("actionTypeAdapter");
                                                                    throw null;
                                                                }
                                                                ((MaterialAutoCompleteTextView) adapterBinding.actionTypeInput).setAdapter(adapter);
                                                                EditClickActionBinding itemClickBinding = binding;
                                                                Intrinsics.checkNotNull(itemClickBinding);
                                                                ActionItemClickListener itemClickListener = new ActionItemClickListener(this, 0);
                                                                ((MaterialAutoCompleteTextView) itemClickBinding.actionTypeInput)
                                                                        .setOnItemClickListener(itemClickListener);
                                                                EditClickActionBinding secondButtonBinding = binding;
                                                                Intrinsics.checkNotNull(secondButtonBinding);
                                                                ActionButtonClickListener secondButtonListener = new ActionButtonClickListener(this, 4);
                                                                ((ImageButton) secondButtonBinding.secondTriggerButton).setOnClickListener(secondButtonListener);
                                                                EditClickActionBinding firstButtonBinding = binding;
                                                                Intrinsics.checkNotNull(firstButtonBinding);
                                                                ActionButtonClickListener firstButtonListener = new ActionButtonClickListener(this, 5);
                                                                ((ImageButton) firstButtonBinding.firstTriggerButton).setOnClickListener(firstButtonListener);
                                                                EditClickActionBinding thirdButtonBinding = binding;
                                                                Intrinsics.checkNotNull(thirdButtonBinding);
                                                                ActionButtonClickListener thirdButtonListener = new ActionButtonClickListener(this, 6);
                                                                ((ImageButton) thirdButtonBinding.thirdTriggerButton).setOnClickListener(thirdButtonListener);
                                                                EditClickActionBinding iconButtonBinding = binding;
                                                                Intrinsics.checkNotNull(iconButtonBinding);
                                                                ActionButtonClickListener iconButtonListener = new ActionButtonClickListener(this, 1);
                                                                ((ImageButton) iconButtonBinding.iconButton).setOnClickListener(iconButtonListener);
                                                                EditClickActionBinding titleBinding = binding;
                                                                Intrinsics.checkNotNull(titleBinding);
                                                                String sliderTitle = getString(2131886260);
                                                                ((SettingsCardWithSlider) titleBinding.sliderCard).setTitle(sliderTitle);
                                                                EditClickActionBinding trackingBinding = binding;
                                                                Intrinsics.checkNotNull(trackingBinding);
                                                                // EditStateConsumer tags pair the same way: state 0,
                                                                // ui events 1, slider end tracking 2, slider offset
                                                                // value 3.
                                                                EditStateConsumer endTrackingListener = new EditStateConsumer(this, 2);
                                                                ((SettingsCardWithSlider) trackingBinding.sliderCard)
                                                                        .setEndTrackingListener(endTrackingListener);
                                                                EditClickActionBinding offsetBinding = binding;
                                                                Intrinsics.checkNotNull(offsetBinding);
                                                                EditStateConsumer offsetValueListener = new EditStateConsumer(this, 3);
                                                                ((SettingsCardWithSlider) offsetBinding.sliderCard)
                                                                        .setOffsetValueListener(offsetValueListener);
                                                                EditClickActionBinding titleClickBinding = binding;
                                                                Intrinsics.checkNotNull(titleClickBinding);
                                                                ActionButtonClickListener titleClickListener = new ActionButtonClickListener(this, 3);
                                                                ((SettingsCardWithSlider) titleClickBinding.sliderCard)
                                                                        .setOnTitleClickListener(titleClickListener);
                                                                View backView = backButton;
                                                                if (backView != null) {
                                                                    backView.setOnClickListener(new ActionButtonClickListener(this, 2));
                                                                }
                                                                // Observers already registered under the current
                                                                // view lifecycle owner are removed first, so running
                                                                // this setup again for the same owner does not
                                                                // deliver each state or event twice.
                                                                getViewModel().getState().removeObservers(getViewLifecycleOwner());
                                                                PartialStateHolder baseViewModel = getViewModel();
                                                                LifecycleOwner eventsOwner = getViewLifecycleOwner();
                                                                baseViewModel.uiEvents.removeObservers(eventsOwner);
                                                                // Observing with the view lifecycle owner ties
                                                                // delivery to the view: updates stop once the view
                                                                // is destroyed, and a new view registers again here.
                                                                LiveData state = getViewModel().getState();
                                                                LifecycleOwner stateOwner = getViewLifecycleOwner();
                                                                EditStateConsumer stateConsumer = new EditStateConsumer(this, 0);
                                                                state.observe(stateOwner, new ObserverAdapter(3, stateConsumer));
                                                                PartialStateHolder eventsViewModel = getViewModel();
                                                                LifecycleOwner observerOwner = getViewLifecycleOwner();
                                                                EditStateConsumer eventConsumer = new EditStateConsumer(this, 1);
                                                                ObserverAdapter eventObserver = new ObserverAdapter(3, eventConsumer);
                                                                eventsViewModel.uiEvents.observe(observerOwner, eventObserver);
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
        // Reached only when a lookup above returned null; getResourceName turns missingId into a
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isPrimaryTinted() {
        return primaryTinted;
    }

    @Override
    public final boolean isSecondaryTinted() {
        return secondaryTinted;
    }

    /**
     * Lets the base class handle the event first, then shakes the view whose id a ShakeView
     * carries. Nothing happens when the fragment has no view or the id is not found in it.
     */
    @Override
    public final void handleNavigation(UiEvent event) {
        super.handleNavigation(event);

        if (event instanceof ShakeView) {
            View rootView = this.getView();
            if (rootView != null) {
                View target = rootView.findViewById(((ShakeView) event).viewId);
                if (target != null) {
                    ViewAnimations.shake(target);
                }
            }
        }
    }

    @Override
    public final void inject() {
        // injected is set before anything else, so a second onAttach call skips this block.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    /**
     * Every read goes through viewModelDelegate; in the normal lifecycle the first read comes from
     * onCreate.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Returns true only when nothing was edited. Example: a timer with wait 500 whose type and
     * triggers match, but with lastTimestampMillis 800, gives hasChanges true, sends
     * Reducer.MAX_WAIT and returns false.
     */
    @Override
    public final boolean isDismissible() {
        MainViewModel viewModel = this.getViewModel();

        Action timer = viewModel.timer;
        ArrayList clickedItems = viewModel.clickedItems;

        // Any unsaved change blocks dismissal
        boolean hasChanges;
        // Without a timer, a non-null actionType, any clicked item, or a lastTimestampMillis
        // different from MainViewModel.getMaxWaitingTimeMillis() counts as a change. With a timer,
        // actionType is compared by reference, the item list by equals through
        // Intrinsics.areEqual, and the wait times by value.
        if (timer == null) {
            hasChanges = viewModel.actionType != null || !clickedItems.isEmpty();
            if (!hasChanges) {
                hasChanges = viewModel.getLastTimestampMillis() != MainViewModel.getMaxWaitingTimeMillis();
            }
        } else {
            // With an existing timer, the edited values are compared against its fields.
            // lastTimestamp is compared in milliseconds to getMaxWaitingTime.
            hasChanges = viewModel.actionType != timer.getActionType()
                    || !Intrinsics.areEqual(clickedItems, timer.getTriggers())
                    || viewModel.getLastTimestampMillis() != timer.getMaxWaitingTime();
        }

        // The event is sent only when dismissal is refused; an unedited screen returns true
        // without telling the view model.
        if (hasChanges) {
            this.getViewModel().handleEvent(Reducer.MAX_WAIT);
        }

        return !hasChanges;
    }

    /**
     * Builds the wrapper only once, from the context present at that moment, and reads
     * disableGetContextFix at the same time. The condition passed in onAttach(Activity) compares
     * against this wrapper's activity.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * While detached, returns null unless disableGetContextFix is true, in which case it still
     * builds or returns the wrapper. Otherwise it returns componentContext, never the base
     * context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 101) {
            if (resultCode != -2) {
                if (resultCode == -1) {
                    getViewModel().handleEvent(Reducer.RESULT_ACCEPTED);
                    return;
                }
            } else {
                getViewModel().handleEvent(Reducer.RESULT_REJECTED);
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper currentContext = this.componentContext;
        // The condition holds when no wrapper exists yet, or when the existing wrapper belongs to
        // the activity that is now attaching.
        s_2.f(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set up before inject, and both overloads keep this same order.
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before the view exists, so the adapter is ready when onViewCreated attaches it; its
        // list starts empty.
        Context context = requireContext();
        ArrayList list = new ArrayList<>();
        actionTypeAdapter = new ItemListAdapter(2131427357, context, list);
        MainViewModel viewModel = getViewModel();
        int actionId = ((EditClickActionFragmentArgs) navArgs.getValue()).actionId;
        Integer boxedId = actionId;
        // Uses the same -1-to-null mapping as the toolbar title: actionId 3 sends IntegerValue(3),
        // and -1 sends IntegerValue(null). This is also the first getViewModel call in the normal
        // lifecycle.
        Integer initialId = actionId == -1 ? null : boxedId;
        viewModel.handleEvent(new IntegerValue(initialId));
    }

    @Override
    public final void onDestroyView() {
        // Drops every view reference once the view is destroyed, so none outlives it;
        // onViewCreated sets them again for the next view.
        super.onDestroyView();
        binding = null;
        toolbar = null;
        backButton = null;
        saveContainer = null;
        saveLabel = null;
        addActionContainer = null;
        addActionLabel = null;
    }
}
