/*
 * Quick Settings tile that shows and flips the saved enabled state of the app's main service.
 * onCreate fills toggleHandler, proObserver and analytics once from the singleton component that
 * generatedComponent builds lazily, and every other callback depends on them. While the system is
 * listening, updateTile turns proObserver's enabled flag and the stored preference into
 * UNAVAILABLE, ACTIVE or INACTIVE. onClick logs the inverted value, passes it to toggleHandler and
 * redraws. onDestroy hands cleanup to toggleHandler.
 */
package app.zaldevik.volumee.services;

import analytics.Analytics;

import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.quicksettings.TileService;

import app.zaldevik.volumee.R;

import di.RepositoryFactory;
import di.SingletonCImpl;

import core.TileState;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import prefs.PreferenceManager;

import app.io.scope.ActionScope;

import service.ServiceToggleHandler;

import app.power.AndroidSystemHelper;

import app.media.EnableParams;

import dagger.hilt.internal.GeneratedComponentManager;

public final class StartStopTileService extends TileService implements GeneratedComponentManager<Object> {
    public static final int DEFAULT_COUNT = 0;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ServiceComponentManager componentManager;
    /**
     * Guards onCreate so the component fields are filled at most once per instance.
     */
    public boolean injected = false;
    /**
     * Set by onStartListening and cleared by onStopListening; a click outside that window still
     * changes the setting, but updateTile then returns without redrawing.
     */
    public boolean isListening;
    public Analytics analytics;
    public final Object lock = new Object();
    public ActionScope proObserver;
    public ServiceToggleHandler toggleHandler;

    public final void updateTile() {
        TileState tileState;

        // The tile can only be updated while the system is listening to it
        if (!this.isListening) {
            return;
        }
        // A disabled proObserver wins over the preference: the tile shows UNAVAILABLE whatever the
        // saved state is.
        ActionScope actionScope = this.proObserver;
        if (actionScope != null) {
            if (!actionScope.enabled) {
                tileState = TileState.UNAVAILABLE;
            } else {
                ServiceToggleHandler serviceToggleHandler = this.toggleHandler;
                if (serviceToggleHandler != null) {
                    // With proObserver enabled, the saved preference alone picks ACTIVE or
                    // INACTIVE.
                    tileState = ((PreferenceManager) serviceToggleHandler.settingsManager).isServiceEnabled() ? TileState.ACTIVE : TileState.INACTIVE;
                } else {
                    R7.j_2.m("mainServiceStateUseCase");
                    throw null;
                }
            }
            // Label, content description, state and icon are all set before the single updateTile
            // call pushes them to the system.
            String string = getString(R.string.tile_label);
            R7.j_2.e(string, "getString(...)");
            Icon createWithResource = Icon.createWithResource(this, R.drawable.ic_tile);
            R7.j_2.e(createWithResource, "createWithResource(...)");
            getQsTile().setLabel(string);
            getQsTile().setContentDescription(string);
            getQsTile().setState(tileState.state);
            getQsTile().setIcon(createWithResource);
            getQsTile().updateTile();
            return;
        }
        R7.j_2.m("proVersionObserver");
        throw null;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onClick() {
        super.onClick();
        ServiceToggleHandler serviceToggleHandler = this.toggleHandler;
        if (serviceToggleHandler != null) {
            // The click toggles relative to the stored preference, not the tile's displayed state;
            // for example, stored true gives enableService false, logged as "false".
            boolean isOn = ((PreferenceManager) serviceToggleHandler.settingsManager).isServiceEnabled();
            Analytics analytics2 = this.analytics;
            if (analytics2 != null) {
                boolean enableService = !isOn;
                Bundle instance = new Bundle();
                instance.putString("enable", String.valueOf(enableService));
                analytics2.logEvent("tile_clicked", instance);
                ServiceToggleHandler serviceToggleHandler2 = this.toggleHandler;
                if (serviceToggleHandler2 != null) {
                    // The new state is applied first, then updateTile re-reads the preference to
                    // redraw the tile.
                    serviceToggleHandler2.handleState(new EnableParams(enableService));
                    updateTile();
                    return;
                }
                R7.j_2.m("mainServiceStateUseCase");
                throw null;
            }
            R7.j_2.m("analytics");
            throw null;
        }
        R7.j_2.m("mainServiceStateUseCase");
        throw null;
    }

    @Override
    public final void onCreate() {
        // Runs once: builds a new ServiceToggleHandler from the singleton's data store, settings
        // manager and analytics, and takes the shared action scope and analytics, all before
        // super.onCreate.
        if (!this.injected) {
            this.injected = true;
            RepositoryFactory dualObserver = (RepositoryFactory) generatedComponent();
            SingletonCImpl serviceCImpl = dualObserver.singletonComponent;
            this.toggleHandler = new ServiceToggleHandler(serviceCImpl.createDataStore(), (AndroidSystemHelper) serviceCImpl.settingsManager.get(), (Analytics) serviceCImpl.analytics.get());
            this.proObserver = (ActionScope) serviceCImpl.actionScope.get();
            this.analytics = (Analytics) dualObserver.singletonComponent.analytics.get();
        }
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ServiceToggleHandler serviceToggleHandler = this.toggleHandler;
        if (serviceToggleHandler != null) {
            serviceToggleHandler.onDestroy();
        } else {
            R7.j_2.m("mainServiceStateUseCase");
            throw null;
        }
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        // The flag is set before updateTile so that the first draw is not skipped.
        this.isListening = true;
        updateTile();
    }

    @Override
    public final void onStopListening() {
        // Cleared before super, so any updateTile from now on returns early.
        this.isListening = false;
        super.onStopListening();
    }
}
