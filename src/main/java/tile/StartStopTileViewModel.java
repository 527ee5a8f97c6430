/*
 * View model for the screen that offers to add the StartStopTileService tile. It holds a toggle
 * state (label plus enabled flag) driven by TileStateReducer, emits one-shot events such as
 * snackbars and navigation, and tracks a tileAdded flag set from outside through setRunning.
 * Construction launches TileInitSuspend in the view model's scope, dispose releases the preference
 * providers, and handleAction routes clicks that arrive through TileClickListener.
 */
package tile;

import kotlin.collections.MapsKt;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.lifecycle.I_2;
import androidx.lifecycle.Z_2;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.services.StartStopTileService;
import app.zaldevik.volumee.ui.billing.BillingActivity;

import app.power.ApplicationUtils;

import b8.y_2;

import com.google.android.gms.internal.measurement.C1_2;

import support.ApiCompat;

import app.measurement2.TileStateReducer;

import text.ResDisplayableString;

import app.transition.PlatformApiHelper;

import ui.SuspendAction;

import providers.Provider;
import sources.PreferenceSource;

import app.state.PartialStateHolder;

import tilestate.StartAction;
import tilestate.StopAction;
import tilestate.TileAction;
import toggle.EnabledState;
import toggle.ToggleState;

import app.ui.NavigationEvent;
import app.ui.ShowSnackbar;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.Job;

public final class StartStopTileViewModel extends PartialStateHolder {
    public final Context context;
    public final ApplicationUtils applicationUtils;
    public final TileStateReducer stateHolder;
    public final List listeners;
    public boolean tileAdded;
    public final PreferenceSource tileRepository;

    public StartStopTileViewModel(Context context, PreferenceSource preferenceSource, ApplicationUtils applicationUtils) {
        super();
        this.context = context;
        this.tileRepository = preferenceSource;
        this.applicationUtils = applicationUtils;
        this.stateHolder = new TileStateReducer();
        // These listeners are released in dispose().
        this.listeners = C1_2.P(preferenceSource);
        // Launched only after stateHolder, listeners and the injected services are assigned, so
        // the init coroutine finds them set.
        y_2.w(Z_2.i(this), null, null, new TileInitSuspend(this, null), 3);
    }

    // Releases the preference listeners when the view model goes away
    @Override
    public final void dispose() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Provider) it.next()).release();
        }
    }

    @Override
    public final SuspendAction getPolicy() {
        return this.stateHolder;
    }

    @Override
    public final Object getInitialState() {
        // The label starts null, so the first render skips the title text. Button visibility
        // starts true only on API 33 and up, the level handleAction needs to request the tile.
        return new ToggleState(null, new EnabledState(Build.VERSION.SDK_INT >= 33));
    }

    /** The screen state the fragment renders. */
    public final I_2 getData() {
        return getStateData();
    }

    /** The one-shot events (snackbars, navigation) the fragment consumes. */
    public final I_2 stateData = this.actionEvents;

    /** The pro flag under the name the pro-status collector sets it by. */
    public final boolean getRunning() {
        return this.tileAdded;
    }

    public final void setRunning(boolean running) {
        this.tileAdded = running;
    }

    /** Applies label and enabled changes to the screen state. */
    public final Job applyUpdates(Object... updates) {
        return launchPartialUpdate(updates);
    }

    public final void handleAction(TileAction action) {
        if (action instanceof StopAction) {
            // Stop opens BillingActivity with containerBackgroundColor set to a color resource id.
            // It also pairs the view ids switchIcon and switchableBackground with the names
            // Activity.Icon and Activity.Container, and the trailing 20 is passed to
            // NavigationEvent as is.
            applyPartialStates(new NavigationEvent(BillingActivity.class, MapsKt.mapOf(new kotlin.Pair("containerBackgroundColor", Integer.valueOf(2131034182))), null, MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(Integer.valueOf(R.id.switchIcon), "Activity.Icon"), new kotlin.Pair(Integer.valueOf(R.id.switchableBackground), "Activity.Container")}), 20));
        } else if (!(action instanceof StartAction)) {
            // Any TileAction other than StopAction and StartAction fails loudly here instead of
            // being ignored.
            throw new kotlin.NoWhenBranchMatchedException();
        } else {
            // Asking the system to add the tile needs API 33
            if (Build.VERSION.SDK_INT < 33) {
                return;
            }
            // When tileAdded is false, no request is made and only a snackbar is posted.
            if (!this.tileAdded) {
                this.applyPartialStates(new ShowSnackbar(new ResDisplayableString(2131886504), null, 6));
                return;
            }
            StatusBarManager statusBarManager = PlatformApiHelper.asStatusBarManager(this.context.getSystemService(StatusBarManager.class));
            ComponentName componentName = new ComponentName(this.context, StartStopTileService.class);
            String string = this.context.getString(2131886152);
            Icon createWithResource = Icon.createWithResource(this.context, 2131165408);
            TileScopedExecutor tileScopedExecutor = new TileScopedExecutor(this);
            TileResultConsumer tileResultConsumer = new TileResultConsumer(this);
            // The answer comes back through two objects. TileScopedExecutor launches
            // ShowPermissionSuspend for each task it runs and then runs that task, and
            // TileResultConsumer launches ShowCountSuspend with the integer it receives.
            ApiCompat.requestAddTileService(statusBarManager, componentName, string, createWithResource, tileScopedExecutor, tileResultConsumer);
        }
    }
}
