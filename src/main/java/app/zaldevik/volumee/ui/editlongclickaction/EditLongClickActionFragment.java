/*
 * Hosts a screen for choosing the action type of a long click, with navigation arguments, a view
 * model and a Hilt context wrapper wired up in the constructor and the attach callbacks. The
 * constructor sets up only lazy holders; v then builds an empty type adapter and asks the view
 * model to load the action type given in the arguments. onViewCreated checks and binds the
 * required views, sets the toolbar title, attaches the adapter and click listeners, and observes
 * the view model's state data and events. isDismissible and onActivityResult pass leave attempts
 * and result codes to the view model as EditActionEvent values, and y drops every view reference.
 */
package app.zaldevik.volumee.ui.editlongclickaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;
import androidx.lifecycle.I_2;

import trigger.Action;

import adapter.ItemListAdapter;

import app.zaldevik.volumee.ui.customviews.HtmlTextView;

import app.ui.Dismissible;
import base.BaseFragment;

import app.compose.state.DeferredValueSupplier;

import databinding.FragmentEditLongClickActionBinding;

import intrinsics.Equality;
import kotlin.reflect.KClass;
import runtime.Reflection;

import B.ViewLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import editaction.ActionItemClickListener;

import e3.ActionClickListener;
import e3.ActionStateHandler;
import e3.EditLongClickActionFragmentArgs;
import e3.EditLongClickActionViewModel;
import e3.FragmentArgsProvider;
import longclickaction.FragmentInjector;

import model.LoadClickAction;
import longclickevents.EditActionEvent;

import ui.MainNavigator;

import app.jobs.ObserverAdapter;
import app.jobs.OwnerStoreProvider;

import app.state.PartialStateHolder;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import java.util.ArrayList;

import utils.CommonUtils;

import models.ViewModelHolder;

import views.ViewBindingUtils;

/**
 * Implements Dismissible so that leaving the screen can be held back while the selected action
 * type differs from the stored one.
 */
public final class EditLongClickActionFragment extends BaseFragment implements Dismissible {
    /**
     * Constant flags, always true, returned by isPrimaryTinted and isSecondaryTinted.
     */
    public final boolean showToolbarIcon = true;
    public final boolean showDivider = true;
    /**
     * Null before onViewCreated and again after y; each read below is preceded by a checkNotNull.
     */
    public FragmentEditLongClickActionBinding binding;
    /**
     * Lazily parsed navigation arguments, read for the toolbar title and for the initial action
     * type, where -1 means none.
     */
    public final NavArgsLazy argsViewModel;
    public final ViewModelHolder viewModel;
    /**
     * Created in v with an empty list; onViewCreated throws if it is still unset.
     */
    public ItemListAdapter actionTypeAdapter;
    public Toolbar toolbar;
    public ImageView iconView;
    public FrameLayout firstContainer;
    public TextView firstLabel;
    public View firstDivider;
    public FrameLayout secondContainer;
    public TextView secondLabel;
    /**
     * Hilt context wrapper made once by initComponentManager and returned from h.
     */
    public ContextWrapper componentManager3;
    /**
     * Holds the FragmentGetContextFix flag; h uses it to decide whether to return null when the
     * base context is null.
     */
    public boolean injected;
    /**
     * Guards inject so its body runs at most once per instance.
     */
    public boolean injectedOnce;

    /**
     * Builds only lazy holders here, so the arguments and the view model are not resolved until
     * first use.
     */
    public EditLongClickActionFragment() {
        super(2131427394);
        this.injected = false;
        this.injectedOnce = false;
        this.argsViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(EditLongClickActionFragmentArgs.class), new FragmentArgsProvider(this, 0));
        final FragmentArgsProvider ownerProvider = new FragmentArgsProvider(this, 1);
        // The owner is resolved lazily without synchronization, and both OwnerStoreProvider
        // variants and the ViewLambda share this one Lazy, so all of them see the same owner.
        final Lazy owner = CommonUtils.lazy(LazyThreadSafetyMode.NONE, new DeferredValueSupplier(23, ownerProvider));
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(EditLongClickActionViewModel.class);
        final OwnerStoreProvider storeProvider = new OwnerStoreProvider(owner, 6);
        final OwnerStoreProvider factoryProvider = new OwnerStoreProvider(owner, 7);
        final ViewLambda viewLambda = new ViewLambda(this, 9, owner);
        this.viewModel = new ViewModelHolder(viewModelClass, storeProvider, viewLambda, factoryProvider);
    }

    @Override
    public final LayoutInflater A(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.A(savedInstanceState);
        // Inflated views get the ContextWrapper wrapper as their context instead of the plain inflater's
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Equality.checkNotNullParameter(view, "view");
        // missingId is updated before each lookup, so when a lookup returns null the exception at
        // the end names that exact view's resource.
        int missingId = 2131230786;
        final MaterialAutoCompleteTextView autoCompleteView = (MaterialAutoCompleteTextView) ViewBindingUtils.findChildViewById(view, 2131230786);
        if (autoCompleteView != null) {
            missingId = 2131230789;
            final TextInputLayout inputLayout = (TextInputLayout) ViewBindingUtils.findChildViewById(view, 2131230789);
            if (inputLayout != null) {
                missingId = 2131230964;
                // This lookup, and those at the next two IDs without stored results, only prove
                // the views exist; their references are not kept.
                if ((HtmlTextView) ViewBindingUtils.findChildViewById(view, 2131230964) != null) {
                    missingId = 2131230976;
                    if (ViewBindingUtils.findChildViewById(view, 2131230976) != null) {
                        missingId = 2131231113;
                        final HtmlTextView htmlTextView = (HtmlTextView) ViewBindingUtils.findChildViewById(view, 2131231113);
                        if (htmlTextView != null) {
                            missingId = 2131231119;
                            if ((NestedScrollView) ViewBindingUtils.findChildViewById(view, 2131231119) != null) {
                                final CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                // The binding is assigned before the superclass call, so it is
                                // already in place when that call runs.
                                this.binding = new FragmentEditLongClickActionBinding(autoCompleteView, inputLayout, htmlTextView, 8);
                                super.onViewCreated(view, savedInstanceState);
                                // These views are found with plain findViewById and may be null;
                                // each use below checks for null instead of failing.
                                this.toolbar = (Toolbar) view.findViewById(2131231455);
                                this.iconView = (ImageView) view.findViewById(2131230926);
                                this.firstContainer = (FrameLayout) view.findViewById(2131231271);
                                TextView firstLabelView = (TextView) view.findViewById(2131231273);
                                this.firstLabel = firstLabelView;
                                int dividerId = 2131231272;
                                this.firstDivider = view.findViewById(dividerId);
                                this.secondContainer = (FrameLayout) view.findViewById(2131231495);
                                this.secondLabel = (TextView) view.findViewById(2131231498);
                                Toolbar toolbarView = this.toolbar;
                                if (toolbarView != null) {
                                    // The title text comes from the arguments and is prepared with
                                    // the context from N.
                                    toolbarView.setTitle(((EditLongClickActionFragmentArgs) this.argsViewModel.getValue()).title.prepare(this.N()));
                                }

                                FragmentActivity activity = this.f();
                                // Only a host activity that is a MainNavigator gets the status bar
                                // animation; any other host skips this step.
                                MainNavigator navigator = activity instanceof MainNavigator ? (MainNavigator) activity : null;
                                if (navigator != null) {
                                    MainNavigator.animateStatusBarToBackground(navigator);
                                }

                                View dividerView = this.firstDivider;
                                if (dividerView != null) {
                                    dividerView.setOnClickListener(new ActionClickListener(this, 0));
                                }

                                FragmentEditLongClickActionBinding bindingForBackground = this.binding;
                                Equality.checkNotNull(bindingForBackground);
                                Drawable dropDownBackground = this.N().getDrawable(2131165319);
                                ((MaterialAutoCompleteTextView) bindingForBackground.first).setDropDownBackgroundDrawable(dropDownBackground);
                                FragmentEditLongClickActionBinding bindingForAdapter = this.binding;
                                Equality.checkNotNull(bindingForAdapter);
                                // Depends on v having run first; an unset adapter throws here
                                // instead of leaving the dropdown empty.
                                ItemListAdapter adapterInstance = this.actionTypeAdapter;
                                if (adapterInstance == null) {
                                    Equality.throwUninitializedPropertyAccessException("actionTypeAdapter");
                                    throw null;
                                }

                                ((MaterialAutoCompleteTextView) bindingForAdapter.first).setAdapter(adapterInstance);
                                FragmentEditLongClickActionBinding bindingForListener = this.binding;
                                Equality.checkNotNull(bindingForListener);
                                ActionItemClickListener listener = new ActionItemClickListener(this, 1);
                                ((MaterialAutoCompleteTextView) bindingForListener.first).setOnItemClickListener(listener);
                                View icon = this.iconView;
                                if (icon != null) {
                                    icon.setOnClickListener(new ActionClickListener(this, 1));
                                }

                                this.getViewModel().getStateData().h(this.l());
                                PartialStateHolder stateHolder = this.getViewModel();
                                LifecycleOwner owner = this.l();
                                stateHolder.events.h(owner);
                                // State data is observed by ActionStateHandler variant 0 and
                                // events by variant 1, each wrapped in ObserverAdapter variant 4
                                // and tied to the owner from l.
                                I_2 stateData = this.getViewModel().getStateData();
                                LifecycleOwner stateOwner = this.l();
                                ActionStateHandler handler = new ActionStateHandler(this, 0);
                                ObserverAdapter adapter = new ObserverAdapter(4, handler);
                                stateData.d(stateOwner, adapter);
                                PartialStateHolder eventHolder = this.getViewModel();
                                LifecycleOwner eventOwner = this.l();
                                ActionStateHandler handler1 = new ActionStateHandler(this, 1);
                                ObserverAdapter adapter1 = new ObserverAdapter(4, handler1);
                                eventHolder.events.d(eventOwner, adapter1);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required lookup fails; the message carries the resource name of
        // missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }

    @Override
    public final boolean isPrimaryTinted() {
        return this.showToolbarIcon;
    }

    @Override
    public final boolean isSecondaryTinted() {
        return this.showDivider;
    }

    /**
     * Both onAttach variants call this, and the injectedOnce flag makes every call after the first
     * do nothing.
     */
    @Override
    public final void inject() {
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            ((FragmentInjector) this.generatedComponent()).getClass();
        }

    }

    /**
     * Every view model access in this class goes through this cast of the holder's value.
     */
    public final EditLongClickActionViewModel getViewModel() {
        return (EditLongClickActionViewModel) this.viewModel.getValue();
    }

    /**
     * Returns true when the selection matches the loaded action; otherwise it posts
     * CLOSE_WITH_CHANGES and returns false so the screen stays open.
     */
    @Override
    public final boolean isDismissible() {
        EditLongClickActionViewModel viewModel = this.getViewModel();
        Action action = viewModel.actionTypeInfo;
        // For example, no stored action and no selection give no changes and return true, while a
        // stored action with any selection other than its own type posts the event and returns
        // false.
        boolean hasChanges = false;
        // The selection differs from the stored action type, so leaving would lose it
        if (action == null ? viewModel.selectedActionType != null : viewModel.selectedActionType != action.getActionType()) {
            hasChanges = true;
        }

        if (hasChanges) {
            this.getViewModel().onAction(EditActionEvent.CLOSE_WITH_CHANGES);
        }
        return !hasChanges;
    }

    /**
     * Creates the wrapper only on the first call; later calls keep it, so it stays tied to the
     * first base context seen.
     */
    public final void initComponentManager() {
        if (this.componentManager3 == null) {
            Context baseContext = super.h();
            this.componentManager3 = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.h());
        }

    }

    /**
     * Returns null only when the base context is null and the flag is false; otherwise it returns
     * the wrapper, creating it on first use.
     */
    @Override
    public final Context h() {
        if (super.h() == null && !this.injected) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager3;
        }
    }

    /**
     * Only request code 101 is handled: result -1 posts CONFIRMED, -2 posts DECLINED, and any
     * other result code is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode != -2) {
                if (resultCode == -1) {
                    this.getViewModel().onAction(EditActionEvent.CONFIRMED);
                }
            } else {
                this.getViewModel().onAction(EditActionEvent.DECLINED);
            }
        }
    }

    /**
     * The checkState fails when a wrapper already exists for a different activity, so a retained
     * instance cannot attach elsewhere; on first attach the wrapper is null and the check passes.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager3;
        boolean sameActivity;
        sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        CommonUtils.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.inject();
    }

    /**
     * Same setup without the activity check; initComponentManager and inject both do their work
     * only once, so calling them from both variants causes no repeat.
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.inject();
    }

    /**
     * Creates the adapter that onViewCreated requires, starting from an empty list, then sends
     * LoadClickAction with the argument's type, or null when it is -1.
     */
    @Override
    public final void v(final Bundle savedInstanceState) {
        super.v(savedInstanceState);
        Context context = this.N();
        ArrayList items = new ArrayList<>();
        this.actionTypeAdapter = new ItemListAdapter(2131427357, context, items);
        // -1 means that no action type was passed in
        this.getViewModel().onAction(new LoadClickAction(((EditLongClickActionFragmentArgs) this.argsViewModel.getValue()).actionType == -1 ? null : ((EditLongClickActionFragmentArgs) this.argsViewModel.getValue()).actionType));
    }

    /**
     * After the superclass call, clears the binding and every cached view reference, so none of
     * these views are held until onViewCreated sets them again.
     */
    @Override
    public final void y() {
        super.y();
        this.binding = null;
        this.toolbar = null;
        this.iconView = null;
        this.firstContainer = null;
        this.firstLabel = null;
        this.firstDivider = null;
        this.secondContainer = null;
        this.secondLabel = null;
    }
}
