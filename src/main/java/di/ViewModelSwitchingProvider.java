package di;

import android.content.Context;

import analytics.Analytics;

import app.dialog.ScreenConfigProvider;
import app.media.PermissionRequest;
import app.notification.ActionNotificationPreference;
import app.notification.ActionNotificationProvider;
import app.notification.ActionNotificationsEnabledPreference;
import app.notification.ActionNotificationsSettings;
import app.onboarding.OnboardingViewModel;
import app.power.AndroidSystemHelper;
import app.power.ApplicationUtils;

import com.google.android.gms.internal.measurement.C1_2;

import info.actions.InfoActionHandler;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import permissions.PermissionManager;

import service.ServiceToggleHandler;

import tile.StartStopTileViewModel;

/**
 * The view-model component's providers (Hilt's ViewModelCImpl.SwitchingProvider): id picks the
 * view model that get builds, each a new one over the application component's bindings.
 * ViewModelCImpl maps the view-model classes to these ids.
 */
public final class ViewModelSwitchingProvider implements w7.c_2 {
    public final ViewModelCImpl viewModelComponent;
    public final int id;

    public ViewModelSwitchingProvider(ViewModelCImpl viewModelComponent, int id) {
        this.viewModelComponent = viewModelComponent;
        this.id = id;
    }

    @Override
    public Object get() {
        SingletonCImpl singleton = this.viewModelComponent.singletonComponent;
        Context context = (Context) singleton.applicationModule.e;
        C1_2.u(context);
        switch (this.id) {
            case 0:
                {
                    // The action-notifications screen (app.jobs.BillingViewModel).
                    ApplicationUtils applicationUtils = (ApplicationUtils) singleton.settingsManager.get();
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) singleton.ioDispatcher.get();
                    CoroutineScope ioScope = (CoroutineScope) singleton.ioScope.get();
                    ActionNotificationsEnabledPreference enabledPreference = new ActionNotificationsEnabledPreference(
                            ioDispatcher, ioScope, singleton.createDataStore(), singleton.createDataSource());
                    return new app.jobs.BillingViewModel(
                            (PermissionManager) singleton.permissionManager.get(),
                            singleton.createDataSource(),
                            enabledPreference,
                            new ActionNotificationPreference(singleton.createDataStore(), 0),
                            new ActionNotificationPreference(singleton.createDataStore(), 1),
                            new ActionNotificationsSettings(singleton.createDataStore()),
                            new ActionNotificationsSettings(singleton.createDataStore()),
                            new ActionNotificationsSettings(singleton.createDataStore()),
                            new ActionNotificationProvider(applicationUtils, 0),
                            new ActionNotificationProvider(applicationUtils, 3));
                }
            case 5:
                {
                    // The info screen; its notification request falls back to the app's notification
                    // settings below API 33.
                    ApplicationUtils applicationUtils = (ApplicationUtils) singleton.settingsManager.get();
                    PermissionRequest notificationRequest = new PermissionRequest(new ActionNotificationProvider(applicationUtils, 3));
                    ServiceToggleHandler repository = new ServiceToggleHandler(context, (AndroidSystemHelper) applicationUtils, notificationRequest);
                    return new InfoActionHandler(repository, applicationUtils);
                }
            case 6:
                {
                    // The intro: its steps in the order the screen shows them.
                    ApplicationUtils applicationUtils = (ApplicationUtils) singleton.settingsManager.get();
                    return new OnboardingViewModel(
                            (PermissionManager) singleton.permissionManager.get(),
                            singleton.createDataStore(),
                            applicationUtils,
                            (Analytics) singleton.analytics.get(),
                            singleton.createDataSource(),
                            new PermissionRequest(context),
                            new ActionNotificationProvider(applicationUtils, 2),
                            new ScreenConfigProvider(1),
                            new ScreenConfigProvider(0),
                            new PermissionRequest(new ActionNotificationProvider(applicationUtils, 3)),
                            new ScreenConfigProvider(6));
                }
            case 9:
                // The start/stop tile screen.
                return new StartStopTileViewModel(context, singleton.createDataSource(), (ApplicationUtils) singleton.settingsManager.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
