/*
 * Fragment that shows the manage AOD screen and forwards user input to its view model. The
 * constructor wires a lazily created ManageAodViewModel whose store, creation extras and factory
 * all come from one lazy owner, which resolves to this fragment itself. Once a view exists,
 * onViewCreated fills the toolbar, attaches click and switch listeners, formats the package name
 * into a command string and subscribes to the view model's state and action events. View lookups
 * go through an id cache that clearFindViewByIdCache empties.
 */
package app.zaldevik.volumee.ui.aod;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import actionscreen.ActionClickListener;
import actionscreen.ButtonClickListener;
import actionscreen.StateObserver;

import app.zaldevik.volumee.ui.customviews.HtmlTextView;
import app.zaldevik.volumee.ui.customviews.IconSwitcher;

import com.google.android.material.button.MaterialButton;

import kotlin.LazyKt;

import kotlin.Lazy;

import fragments.BaseFragment;
import fragments.FragmentClickListener;
import fragments.SwitchListener;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;
import java.util.LinkedHashMap;

import observers.FragmentObserver;

import uicommon.AppBarHost;
import uicommon.CommonClickListener;

public final class ManageAodFragment extends BaseFragment {
    public static final int INITIAL_VALUE = 0;
    public final ViewModelLazy viewModelLazy;
    /**
     * Maps view ids to views already found; only successful lookups are stored.
     */
    public LinkedHashMap viewCache;
    public final boolean toolbarShown;

    public ManageAodFragment() {
        super(app.zaldevik.volumee.R.layout.manage_aod_fragment);
        this.viewCache = new LinkedHashMap();
        // FragmentProvider returns this fragment and StoreOwnerProvider casts it, so the owner is
        // the fragment; the one Lazy is shared by the three getters so they all see the same
        // owner.
        Lazy ownerLazy = LazyKt.lazy(new StoreOwnerProvider(new FragmentProvider(this)));
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManageAodViewModel.class), new ViewModelStoreGetter(ownerLazy), new CreationExtrasGetter(ownerLazy), new ViewModelFactoryGetter(this, ownerLazy));
        this.toolbarShown = true;
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        // Registers the view model as a lifecycle observer after the superclass C has run;
        // getViewModel creates the view model here on first access.
        getLifecycle().addObserver(getViewModel());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Toolbar)findViewCached(app.zaldevik.volumee.R.id.toolbar)).setTitle(getString(app.zaldevik.volumee.R.string.manage_aod_title));
        // The app bar color is set only when the activity from g() implements AppBarHost; any
        // other host is left as is.
        FragmentActivity fragActivity = g();
        AppBarHost appBarActivity = null;
        if (fragActivity instanceof AppBarHost) {
            appBarActivity = (AppBarHost) fragActivity;
        }
        if (appBarActivity != null) {
            AppBarHost.DefaultImpls.setAppBarColor(appBarActivity, app.zaldevik.volumee.R.color.colorAppBar, null, 2, null);
        }
        ((FrameLayout)findViewCached(app.zaldevik.volumee.R.id.proVersionInfo)).setOnClickListener(new CommonClickListener(this, 2));
        ((IconSwitcher)findViewCached(app.zaldevik.volumee.R.id.aodSwitcher)).setOnCheckedChangedListener(new SwitchListener(this));
        ((MaterialButton)findViewCached(app.zaldevik.volumee.R.id.developerOptionsButton)).setOnClickListener(new FragmentClickListener(this, 0));
        ((Button)findViewCached(app.zaldevik.volumee.R.id.grantModifySystemSettingsButton)).setOnClickListener(new ActionClickListener(this, 1));
        ((Button)findViewCached(app.zaldevik.volumee.R.id.enableAodSamsungButton)).setOnClickListener(new ButtonClickListener(this, 1));
        ((HtmlTextView)findViewCached(app.zaldevik.volumee.R.id.alternativeSolutionHint)).setHasClickableLinks(true);
        TextView commandText = (HtmlTextView)findViewCached(app.zaldevik.volumee.R.id.commandText);
        String string = getString(app.zaldevik.volumee.R.string.manage_aod_permissions_adb_command);
        Object[] objArr = new Object[]{V().getPackageName()};
        // Inserts the package name from V() into the command template with String.format.
        String stringFormat = String.format(string, Arrays.copyOf(objArr, objArr.length));
        commandText.setText(stringFormat);
        // Removes observers already tied to this view lifecycle owner before adding one for state
        // and one for action events.
        getViewModel().getState().removeObservers(getViewLifecycleOwner());
        getViewModel().actionEvents.removeObservers(getViewLifecycleOwner());
        getViewModel().getState().observe(getViewLifecycleOwner(), new StateObserver(this, 1));
        getViewModel().actionEvents.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));
    }

    @Override
    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public final boolean shouldShowToolbar() {
        return toolbarShown;
    }

    // Looks a view up once and keeps it cached by id.
    @Override
    public final View findViewCached(int i) {
        LinkedHashMap map = this.viewCache;
        // A miss falls through to findViewById on mView; a null root view or an unknown id returns
        // null and nothing is cached, so the next call searches again.
        View view = (View) map.get(i);
        if (view == null) {
            View rootView = this.mView;
            view = null;
            if (rootView != null) {
                view = rootView.findViewById(i);
                if (view != null) {
                    map.put(i, view);
                }
            }
        }
        return view;
    }

    public final ManageAodViewModel getViewModel() {
        return (ManageAodViewModel) this.viewModelLazy.getValue();
    }
}
