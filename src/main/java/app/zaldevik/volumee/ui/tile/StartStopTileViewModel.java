/*
 * Holds the state and event handling for a quick-settings tile screen. The initial state records
 * whether the device runs API 33 or later, and handleEvent turns user events into navigation: it
 * either opens BillingActivity with shared-element transitions or, on API 33 and up, asks the
 * status bar to add the start/stop tile. The hasPro flag decides whether that request is made or a
 * buy-pro snackbar appears instead. The constructor launches a coroutine in the view model scope,
 * and onCleared closes the stateSource held in disposables.
 */
package app.zaldevik.volumee.ui.tile;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.services.StartStopTileService;
import app.zaldevik.volumee.ui.billing.BillingActivity;

import bb.DisposableBag;

import bg.Pair;

import c6.Disposable;

import cg.BundleFactory;

import d8.ApplicationUtils;

import h6.Navigation;

import java.util.Iterator;
import java.util.List;

import lc.ViewModelScopes;

import n7.TileAddEvent;
import n7.TileEvent;
import n7.TileProRequiredEvent;
import n7.TileScreenState;
import n7.TileState;

import o7.BaseViewModel;

import p7.Closeable;

import qe.ListsKt;

import r8.StringResource;

import s7.TileSource;

import m7.ProStateCollector;
import m7.TileAddedCallback;
import m7.TileFailedCallback;

import ta.Intrinsics;

import b1.CoroutineUtils;

public final class StartStopTileViewModel extends BaseViewModel {
    public final Context context;
    public final ApplicationUtils applicationUtils;
    public final DisposableBag disposableBag;
    public final TileSource stateSource;
    public final List<Closeable<?>> disposables;
    /**
     * Starts false, so a TileAddEvent shows the buy-pro snackbar until this is set to true.
     */
    public boolean hasPro;

    public StartStopTileViewModel(
        Context context,
        TileSource stateSource,
        ApplicationUtils applicationUtils
    ) {
        Intrinsics.checkNotNullParameter(applicationUtils, "applicationUtils");
        this.context = context;
        this.stateSource = stateSource;
        this.applicationUtils = applicationUtils;
        disposableBag = new DisposableBag();
        // Holds only stateSource, so that onCleared closes it when the view model is cleared.
        disposables = ListsKt.listOf(stateSource);
        CoroutineUtils.launch(ViewModelScopes.viewModelScope(this), null, 0, new ProStateCollector(this, null), 3);
    }

    @Override public final Object createInitialState() {
        int sdkInt = Build.VERSION.SDK_INT;
        // True when SDK_INT is 33 or more, the level where StatusBarManager.requestAddTileService
        // exists; on API 32, for example, it is false.
        TileState.TileStateWithSdk stateWithSdk = new TileState.TileStateWithSdk(sdkInt >= 33);
        return new TileScreenState(stateWithSdk);
    }

    public final void handleEvent(TileEvent event) {

        if (event instanceof TileProRequiredEvent) {
            // The bundle maps the proIcon and proVersionInfoCard view ids to the transition names
            // "Activity.Icon" and "Activity.Container". The extras pass a color resource id under
            // "containerBackgroundColor".
            Navigation.StartActivity<BillingActivity> op = new Navigation.StartActivity<>(
                BillingActivity.class,
                CoroutineUtils.extrasOf(new Pair<>(
                    "containerBackgroundColor",
                    R.color.colorPrimaryDark
                )),
                null,
                BundleFactory.of(
                    new Pair<>(R.id.proIcon, "Activity.Icon"),
                    new Pair<>(R.id.proVersionInfoCard, "Activity.Container")
                ),
                0,
                20
            );
            navigate(op);
        }
        else {
            if (event instanceof TileAddEvent) {
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 33 a TileAddEvent does nothing, as do event types other than the two
                // checked here.
                if (sdkInt >= 33) {
                    if (!hasPro) {
                        navigate(new Navigation.ShowSnackbar(new StringResource(R.string.manage_aod_permissions_snackbar_buy_pro_version), null, 6));
                    } else {
                        StatusBarManager statusBarManager = context.getSystemService(StatusBarManager.class);
                        // The system shows its own prompt, and the result is reported to
                        // TileAddedCallback or TileFailedCallback, each given this view model.
                        statusBarManager.requestAddTileService(
                            new ComponentName(context, StartStopTileService.class),
                            context.getString(R.string.app_name),
                            Icon.createWithResource(context, R.drawable.ic_launcher_vector),
                            new TileAddedCallback(this),
                            new TileFailedCallback(this)
                        );
                    }
                }
            }
        }
    }

    @Override public final void onCleared() {
        // Closes the entries in list order; if one close throws, the remaining entries are not
        // closed.
        Iterator<Closeable<?>> iterator = disposables.iterator();
        while (iterator.hasNext()) {
            iterator.next().close();
        }
    }

    /**
     * Returns the single bag created in the constructor, so every call gets the same instance.
     */
    @Override public final Disposable getDisposable() {
        return disposableBag;
    }
}
