/*
 * Builds the settings screen from a view model, a set of required child views and listener objects
 * that call back into this fragment. The view model is created lazily through ViewModelLazy on the
 * first getViewModel call. onViewCreated looks up every required view, failing with the resource
 * name of the first one missing, then fills a SettingsBinding, sets card titles, button
 * configurations and listeners, and subscribes two observers with the view lifecycle owner. The
 * binding is set only from onViewCreated until onDestroyView. Hilt setup runs from onAttach:
 * initializeComponentContext wraps the base context once, and inject resolves the component once
 * per instance.
 */
package app.zaldevik.volumee.ui.settings;

import app.zaldevik.volumee.R;

import bindings.SettingsBinding;

import buttons.ButtonConfig;

import collections.ListUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import app.zaldevik.volumee.ui.customviews.IconButton;
import app.zaldevik.volumee.ui.customviews.SettingsCardWithIcons;
import app.zaldevik.volumee.ui.customviews.SettingsCardWithSlider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.anim.DispatchLambda;


import androidx.lifecycle.ViewModelLazy;

import java.util.List;

import B.ViewLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ui.MainNavigator;

import app.jobs.ObserverAdapter;
import app.jobs.OwnerStoreProvider;

import runtime.Equality;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import app.ui.ElevatedAppBarFragment;

import settingsscreen.SettingsClickListener;
import settingsscreen.SettingsComponent;
import settingsscreen.SettingsValueListener;

import androidx.viewbinding.ViewBindings;

public final class SettingsFragment extends ElevatedAppBarFragment {
    /**
     * Non-null only from the end of the view lookup in onViewCreated until onDestroyView sets it
     * back to null; every use below re-reads the field and asserts it is not null.
     */
    public SettingsBinding binding;
    /**
     * Built on the first initializeComponentContext call and reused for the rest of the fragment's
     * life; onAttach(Activity) compares its activity with a newly attached one.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the Hilt flag when componentContext is first built; while it is false, getContext
     * returns null once the base context is gone.
     */
    public boolean disableGetContextFix = false;
    /**
     * Keeps inject to a single effective run however many times onAttach is called.
     */
    public boolean injected = false;
    /**
     * Final, so the same lazy holder, and therefore the same view model instance, serves every
     * view this fragment creates.
     */
    public final ViewModelLazy viewModel;

    /**
     * Passes the layout resource to the superclass and only assembles the lazy holders; no owner,
     * store or view model is resolved until getViewModel is first called.
     */
    public SettingsFragment() {
        super(R.layout.settings_fragment);
        DispatchLambda ownerProducer = new DispatchLambda(6, this);
        // LazyThreadSafetyMode.NONE gives the owner lazy no locking, so its first read must come
        // from a single thread, which fragment callbacks on the main thread provide.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(7, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        OwnerStoreProvider ownerStoreProvider = new OwnerStoreProvider(ownerLazy, 12);
        OwnerStoreProvider ownerStoreProvider2 = new OwnerStoreProvider(ownerLazy, 13);
        // By the androidx ViewModelLazy signature, the arguments are the class, the store
        // producer, the factory producer and the extras producer; the store and extras producers
        // both draw on the same owner lazy.
        this.viewModel = new ViewModelLazy(viewModelClass, ownerStoreProvider, new ViewLambda(this, 14, ownerLazy), ownerStoreProvider2);
    }

    /**
     * The first call creates or fetches the view model through the lazy; later calls return that
     * same instance.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel.getValue();
    }

    /**
     * Clones the inflater around a Hilt context wrapper, so views inflated for this fragment get
     * the fragment component's context instead of the plain host context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Looks up views in a fixed order and sets id before each lookup, so if any lookup returns
     * null, the code after the nested ifs reports exactly that view. Four views, the scroll view,
     * one LinearLayout, one CardView and the AppCompatTextView, are only checked for presence and
     * are not kept in the binding.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Fails at once on a null view, before any lookup runs.
        Equality.checkNotNullParameter(view, "view");
        // Holds the ID being looked up; it is read only on the failure path at the end.
        int id = 2131230781;
        IconButton firstButton = (IconButton) ViewBindings.findChildViewById(view, 2131230781);
        if (firstButton != null) {
            id = 2131230817;
            SettingsCardWithIcons durationCard = (SettingsCardWithIcons) ViewBindings.findChildViewById(view, 2131230817);
            if (durationCard != null) {
                id = 2131230905;
                IconButton secondButton = (IconButton) ViewBindings.findChildViewById(view, 2131230905);
                if (secondButton != null) {
                    id = 2131230952;
                    IconButton thirdButton = (IconButton) ViewBindings.findChildViewById(view, 2131230952);
                    if (thirdButton != null) {
                        id = 2131230982;
                        IconButton fourthButton = (IconButton) ViewBindings.findChildViewById(view, 2131230982);
                        if (fourthButton != null) {
                            id = 2131230999;
                            SettingsCardWithSlider interpolatorCard = (SettingsCardWithSlider) ViewBindings.findChildViewById(view, 2131230999);
                            if (interpolatorCard != null) {
                                id = 2131231119;
                                if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131231119) != null) {
                                    id = 2131231278;
                                    IconButton fifthButton = (IconButton) ViewBindings.findChildViewById(view, 2131231278);
                                    if (fifthButton != null) {
                                        // The root view must itself be a CoordinatorLayout; any
                                        // other root type makes this cast throw ClassCastException
                                        // before the remaining lookups.
                                        CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                        id = 2131231323;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131231323) != null) {
                                            id = 2131231324;
                                            if ((CardView) ViewBindings.findChildViewById(view, 2131231324) != null) {
                                                id = 2131231325;
                                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131231325);
                                                if (cardView != null) {
                                                    id = 2131231328;
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131231328) != null) {
                                                        id = 2131231329;
                                                        TextView cardText = (TextView) ViewBindings.findChildViewById(view, 2131231329);
                                                        if (cardText != null) {
                                                            id = 2131231331;
                                                            LinearLayout cardContainer = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                    2131231331);
                                                            if (cardContainer != null) {
                                                                id = 2131231482;
                                                                SettingsCardWithIcons orientationCard = (SettingsCardWithIcons) ViewBindings.findChildViewById(view,
                                                                        2131231482);
                                                                if (orientationCard != null) {
                                                                    // Reached only after all fifteen lookups returned
                                                                    // non-null; the binding keeps eleven of those views.
                                                                    this.binding = new SettingsBinding(firstButton, durationCard, secondButton, thirdButton,
                                                                            fourthButton, interpolatorCard, fifthButton, cardView, cardText,
                                                                            cardContainer, orientationCard);
                                                                    // The superclass hook runs only once every required
                                                                    // view has been found, because a missing view throws
                                                                    // before this point.
                                                                    super.onViewCreated(view, savedInstanceState);
                                                                    // Uses the plain framework lookup, so a layout
                                                                    // without a toolbar just keeps its title unset
                                                                    // instead of throwing.
                                                                    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                                                                    if (toolbar != null) {
                                                                        toolbar.setTitle(getString(R.string.settings_screen));
                                                                    }
                                                                    FragmentActivity activityF = getActivity();
                                                                    // Only a host activity that implements MainNavigator
                                                                    // gets its status bar animated; any other host, or a
                                                                    // null activity, skips the call.
                                                                    MainNavigator mainNavigator = activityF instanceof MainNavigator ? (MainNavigator) activityF : null;
                                                                    if (mainNavigator != null) {
                                                                        MainNavigator.animateStatusBarToBackground(mainNavigator);
                                                                    }
                                                                    // Each block from here on re-reads this.binding and
                                                                    // asserts it is non-null, so the binding must stay
                                                                    // assigned while this setup runs.
                                                                    SettingsBinding settingsBinding = this.binding;
                                                                    Equality.checkNotNull(settingsBinding);
                                                                    String strK = getString(R.string.duration);
                                                                    settingsBinding.durationCard.setTitle(strK);
                                                                    SettingsBinding settingsBindingForConfigs = this.binding;
                                                                    Equality.checkNotNull(settingsBindingForConfigs);
                                                                    // Two configs, each pairing a drawable with a title
                                                                    // string: long duration first, then short duration.
                                                                    ButtonConfig[] buttonConfigArr = {new ButtonConfig(R.drawable.icon_long_duration, getString(R.string.long_animation_title)), new ButtonConfig(R.drawable.icon_short_duration, getString(R.string.short_animation_title))};
                                                                    List listS = ListUtils.listOf(buttonConfigArr);
                                                                    settingsBindingForConfigs.durationCard.setButtonConfigs(listS);
                                                                    SettingsBinding settingsBinding2 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding2);
                                                                    // One SettingsValueListener class and one
                                                                    // SettingsClickListener class serve every card and
                                                                    // button here, told apart only by the integer passed
                                                                    // with this fragment; within each class every use in
                                                                    // this method passes a different number.
                                                                    settingsBinding2.durationCard.setOnPositionChangeListener(new SettingsValueListener(this, 0));
                                                                    SettingsBinding settingsBinding3 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding3);
                                                                    // A title click on each card gets its own
                                                                    // SettingsClickListener selector, separate from the
                                                                    // selectors used for the icon buttons below.
                                                                    settingsBinding3.durationCard.setOnTitleClickListener(new SettingsClickListener(this, 1));
                                                                    SettingsBinding settingsBinding4 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding4);
                                                                    String strK2 = getString(R.string.interpolator);
                                                                    SettingsCardWithSlider settingsCardWithSlider = settingsBinding4.interpolatorCard;
                                                                    settingsCardWithSlider.setTitle(strK2);
                                                                    SettingsBinding settingsBinding5 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding5);
                                                                    // The interpolator slider reports through two
                                                                    // separate listeners, one set through
                                                                    // setEndTrackingListener and one through
                                                                    // setOffsetValueListener, each with its own
                                                                    // selector.
                                                                    settingsBinding5.interpolatorCard.setEndTrackingListener(new SettingsValueListener(this, 3));
                                                                    SettingsBinding settingsBinding6 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding6);
                                                                    settingsBinding6.interpolatorCard.setOffsetValueListener(new SettingsValueListener(this, 4));
                                                                    SettingsBinding settingsBinding7 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding7);
                                                                    settingsBinding7.interpolatorCard.setOnTitleClickListener(new SettingsClickListener(this, 6));
                                                                    SettingsBinding settingsBinding8 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding8);
                                                                    String strK3 = getString(R.string.orientation);
                                                                    settingsBinding8.orientationCard.setTitle(strK3);
                                                                    SettingsBinding settingsBindingForOrientation = this.binding;
                                                                    Equality.checkNotNull(settingsBindingForOrientation);
                                                                    // Three configs in the order auto, landscape,
                                                                    // portrait, each pairing a drawable with a title
                                                                    // string.
                                                                    ButtonConfig[] buttonConfigArr2 = {new ButtonConfig(R.drawable.ic_baseline_screen_rotation_24, getString(R.string.auto)), new ButtonConfig(R.drawable.ic_baseline_stay_current_landscape_24, getString(R.string.landscape)), new ButtonConfig(R.drawable.ic_baseline_stay_current_portrait_24, getString(R.string.portrait))};
                                                                    List listS2 = ListUtils.listOf(buttonConfigArr2);
                                                                    settingsBindingForOrientation.orientationCard.setButtonConfigs(listS2);
                                                                    SettingsBinding settingsBinding9 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding9);
                                                                    // Position changes on the orientation card use
                                                                    // SettingsValueListener selector 5, distinct from
                                                                    // the duration card's selector 0.
                                                                    settingsBinding9.orientationCard.setOnPositionChangeListener(new SettingsValueListener(this, 5));
                                                                    SettingsBinding settingsBinding10 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding10);
                                                                    settingsBinding10.orientationCard.setOnTitleClickListener(new SettingsClickListener(this, 7));
                                                                    SettingsBinding settingsBinding11 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding11);
                                                                    // The five icon buttons are wired in a different
                                                                    // order from their binding fields; each gets its own
                                                                    // SettingsClickListener selector, so the order of
                                                                    // these calls has no effect.
                                                                    settingsBinding11.thirdButton.setOnClickListener(new SettingsClickListener(this, 0));
                                                                    SettingsBinding settingsBinding12 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding12);
                                                                    settingsBinding12.secondButton.setOnClickListener(new SettingsClickListener(this, 2));
                                                                    SettingsBinding settingsBinding13 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding13);
                                                                    settingsBinding13.firstButton.setOnClickListener(new SettingsClickListener(this, 3));
                                                                    SettingsBinding settingsBinding14 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding14);
                                                                    settingsBinding14.fifthButton.setOnClickListener(new SettingsClickListener(this, 4));
                                                                    SettingsBinding settingsBinding15 = this.binding;
                                                                    Equality.checkNotNull(settingsBinding15);
                                                                    settingsBinding15.fourthButton.setOnClickListener(new SettingsClickListener(this, 5));
                                                                    // Both view model streams are given
                                                                    // getViewLifecycleOwner rather than the fragment,
                                                                    // the owner whose life ends at onDestroyView.
                                                                    getViewModel().getViewState().h(getViewLifecycleOwner());
                                                                    getViewModel().stateData.h(getViewLifecycleOwner());
                                                                    // View state goes to SettingsValueListener selector
                                                                    // 1 and stateData to selector 2, each wrapped in an
                                                                    // ObserverAdapter built with the same first
                                                                    // argument.
                                                                    getViewModel().getViewState().d(getViewLifecycleOwner(), new ObserverAdapter(6, new SettingsValueListener(this, 1)));
                                                                    getViewModel().stateData.d(getViewLifecycleOwner(), new ObserverAdapter(6, new SettingsValueListener(this, 2)));
                                                                    // Returning here skips the missing-view exception
                                                                    // below.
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
        // Reached only when a lookup returned null; id still holds that lookup's ID, so
        // getResourceName gives the full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called from both onAttach overloads; once the flag is set, the second and later calls do
     * nothing.
     */
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // Resolves the Hilt component; this fragment has no injected members.
            ((SettingsComponent) generatedComponent()).getClass();
        }
    }

    /**
     * Does its work only on the first call; the fix flag is read from the same base context at
     * that moment and is never read again.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the Hilt wrapper in place of the raw base context. Before any attach,
     * super.getContext() is null and the flag is still false, so this returns null. After detach
     * with the flag true, it returns the wrapper built earlier.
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
     * Rejects reattaching to a different activity. On the first attach componentContext is null
     * and the check passes; later, the existing wrapper's activity must be the one passed in, or
     * checkState fails with the message below.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Does the same setup without the activity check. Fragment's own onAttach(Context) may also
     * call the Activity overload for one attach, and the null check in initializeComponentContext
     * plus the injected flag make the repeat harmless.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * The binding is cleared after the superclass call, so it stops holding the old views; it
     * stays null until the next onViewCreated finds a full set again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
