/*
 * Handles switching the main service on or off and releases its resources on destroy. Which
 * resources it owns depends on the constructor used. The PreferenceManager constructor sets kind
 * to 1; handleState and the preference cleanup in onDestroy depend on that form. The Context
 * constructor sets kind to 0 and leaves onDestroy to ProviderBase. handleState saves the new flag
 * on the preference scope, starts the service or broadcasts its teardown, logs the event, and then
 * asks for the tile listening state in both cases.
 */
package service;

import base.ProviderBase;

import prefs.PreferenceManager;

import kotlin.Unit;

import app.media.EnableParams;
import app.media.PermissionRequest;

import app.power.AndroidSystemHelper;
import app.power.ApplicationUtils;

import app.prefs.SaveMainServiceActive;
import app.prefs.SettingsChangeListener;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import intrinsics.Equality;

import analytics.Analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ServiceToggleHandler extends ProviderBase {
    // 1 when built around a PreferenceManager, 0 when built around a Context.
    public final int kind;
    /**
     * Holds the PreferenceManager when kind is 1 and the Context when kind is 0, so code must
     * check kind before casting it.
     */
    public final Object settingsManager;
    public final AndroidSystemHelper applicationUtils;
    /**
     * Holds the Analytics instance when kind is 1 and the PermissionRequest when kind is 0.
     */
    public final Object analytics;

    public ServiceToggleHandler(PreferenceManager settingsManager, AndroidSystemHelper applicationUtils, Analytics analytics) {
        super(0);

        this.kind = 1;
        Equality.checkNotNullParameter(applicationUtils, "applicationUtils");
        Equality.checkNotNullParameter(analytics, "analytics");
        this.settingsManager = settingsManager;
        this.applicationUtils = applicationUtils;
        this.analytics = analytics;
    }

    public ServiceToggleHandler(Context context, AndroidSystemHelper applicationUtils, PermissionRequest request) {
        super(0);

        this.kind = 0;
        Equality.checkNotNullParameter(context, "context");
        Equality.checkNotNullParameter(applicationUtils, "applicationUtils");
        this.settingsManager = context;
        this.applicationUtils = applicationUtils;
        this.analytics = request;
    }

    @Override
    public void onDestroy() {
        // Kind 1 owns a preference listener and a coroutine scope, so it releases them here
        // without calling the base onDestroy; any other kind defers to ProviderBase.
        switch (this.kind) {
            case 1:
                {
                    // Stop listening for preference changes and cancel the observing scope.
                    PreferenceManager preferences = (PreferenceManager) this.settingsManager;
                    SettingsChangeListener listener = (SettingsChangeListener) preferences.settingsListener;
                    ((SharedPreferences) preferences.preferences).unregisterOnSharedPreferenceChangeListener(listener);
                    CoroutineLauncher.cancel((CoroutineScope) preferences.launcher);
                    return;
                }
            default:
                super.onDestroy();
                return;
        }
    }

    /**
     * Valid only on a handler built with a PreferenceManager and given EnableParams; otherwise the
     * casts below throw ClassCastException.
     */
    public  Object handleState(Object params) {
        EnableParams cast = (EnableParams) params;
        PreferenceManager preferences = (PreferenceManager) this.settingsManager;
        boolean enable = cast.enable;
        // The save is handed to the preferences scope instead of running on this call's thread,
        // and the service is switched without waiting for it.
        SaveMainServiceActive saveTask = new SaveMainServiceActive(preferences, enable, null);
        CoroutineLauncher.launch((CoroutineScope) preferences.scope, null, null, saveTask, 3);
        if (enable) {
            ((ApplicationUtils) this.applicationUtils).startVolumeKeyService();
            ((Analytics) this.analytics).logEvent("main_service_enabled", null);
        } else {
            // Disabling sends an in-process local broadcast rather than making a direct call, so
            // any receiver registered in this process for DESTROY_SERVICE can tear itself down.
            LocalBroadcastManager.getInstance(this.applicationUtils.app)
                    .sendBroadcast(new Intent("DESTROY_SERVICE"));
            Analytics instance = (Analytics) this.analytics;
            instance.logEvent("main_service_disabled", null);
        }

        ((ApplicationUtils) this.applicationUtils).requestTileListeningState();
        // Unit.INSTANCE is Kotlin's no-value result, so callers learn nothing about the save or
        // the service switch.
        return Unit.INSTANCE;
    }
}
