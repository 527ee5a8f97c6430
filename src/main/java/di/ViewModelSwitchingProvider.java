/*
 * Builds view models on demand for Hilt: each instance is fixed to one id, and get() switches on
 * it to construct the matching view model with its use cases and repositories. Shared bindings
 * such as dispatchers, scopes, analytics and the permission manager come from the singleton
 * component's providers. Each view model itself is created with new, so two get() calls never
 * return the same view model. Locals built once inside a case are passed to several constructors,
 * so those collaborators share one instance, and an id outside 0 to 11 ends in an AssertionError.
 */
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
    /**
     * Supplies the singleton component through which every case reaches the application-wide
     * bindings.
     */
    public final ViewModelCImpl viewModelComponent;
    /**
     * Fixed per provider instance and selects the branch in get(); ids 3 and 4 share one branch.
     */
    public final int id;

    public ViewModelSwitchingProvider(ViewModelCImpl viewModelComponent, int id) {
        this.viewModelComponent = viewModelComponent;
        this.id = id;
    }

    @Override
    public Object get() {
        SingletonCImpl singleton = this.viewModelComponent.singletonComponent;
        // The context is taken once here and handed to the cases that need it: 1, 5, 6, 7, 8, 9
        // and 11.
        Context context = (Context) singleton.applicationModule.e;
        C1_2.u(context);
        switch (this.id) {
            case 0:
                {
                    // The action-notifications screen (app.jobs.ActionNotificationsViewModel).
                    ApplicationUtils applicationUtils = (ApplicationUtils) singleton.settingsManager.get();
                    // The enabled preference is built first because it needs the IO dispatcher and
                    // scope alongside the data store and data source.
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) singleton.ioDispatcher.get();
                    CoroutineScope ioScope = (CoroutineScope) singleton.ioScope.get();
                    ActionNotificationsEnabledPreference enabledPreference = new ActionNotificationsEnabledPreference(
                            ioDispatcher, ioScope, singleton.createDataStore(), singleton.createDataSource());
                    // The two ActionNotificationPreference and the two ActionNotificationProvider
                    // instances differ only in their integer argument, and the three
                    // ActionNotificationsSettings are separate instances. Only position tells them
                    // apart, so the order must follow the constructor's parameters.
                    return new app.jobs.ActionNotificationsViewModel(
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
            case 1:
                {
                    // The billing screen: the two pro products' flows and the unpurchased products.
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) singleton.ioDispatcher.get();
                    CoroutineScope defaultScope = (CoroutineScope) singleton.defaultScope.get();
                    // One holder is passed to both pro-version flows and the product handler, so
                    // all three work on the same repository instance.
                    database.dao.AppDatabaseHolder products = singleton.createFavoritesRepository();
                    // The product handler gets the IO dispatcher but the default scope, not an IO
                    // scope.
                    return new app.billing.ui.ProVersionViewModel(
                            context,
                            new app.billing.ProVersionFlow(products, 0),
                            new app.billing.ProVersionFlow(products, 1),
                            new app.billing.ProductHandler(ioDispatcher, defaultScope, products, 0),
                            (Analytics) singleton.analytics.get());
                }
            case 2:
                {
                    // The click-actions list: its use cases work on the stored click actions.
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) singleton.ioDispatcher.get();
                    CoroutineScope defaultScope = (CoroutineScope) singleton.defaultScope.get();
                    Analytics analytics = (Analytics) singleton.analytics.get();
                    // This session repository is shared by the preference source and all three
                    // click-action use cases below.
                    database.dao.AppDatabaseHolder clickActions = singleton.createSessionRepository();
                    // ClickActionUpdater appears twice, with 0 and with 1, around a
                    // ClickActionQuery with 1, and the view model tells them apart only by
                    // position.
                    return new app.clickactions.ui.ClickActionsViewModel(
                            ioDispatcher,
                            singleton.createDataStore(),
                            singleton.createDataSource(),
                            singleton.createBillingManager(),
                            new sources.PreferenceSource(ioDispatcher, clickActions, singleton.createDataSource()),
                            new app.mediacontrols.ClickActionUpdater(ioDispatcher, defaultScope, clickActions, analytics, 0),
                            new app.mediacontrols.ClickActionQuery(ioDispatcher, defaultScope, clickActions, 1),
                            new app.mediacontrols.ClickActionUpdater(ioDispatcher, defaultScope, clickActions, analytics, 1));
                }
            // Case 3 has no body and falls through to 4, so both ids build the same dependencies
            // before the id check below.
            case 3:
            case 4:
                {
                    // The short- and long-click editors: the edited action is loaded from the stored
                    // click actions and saved back through the add/update use case.
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) singleton.ioDispatcher.get();
                    CoroutineScope defaultScope = (CoroutineScope) singleton.defaultScope.get();
                    Analytics analytics = (Analytics) singleton.analytics.get();
                    ApplicationUtils applicationUtils = (ApplicationUtils) singleton.settingsManager.get();
                    database.dao.AppDatabaseHolder clickActions = singleton.createSessionRepository();
                    // pro serves both as the preference source's inner data source and, directly,
                    // as a constructor argument of each editor.
                    sources.PreferenceSource pro = singleton.createDataSource();
                    // Both editors get an ActionSequenceBuilder over this source; the main editor
                    // also gets a second one built from applicationUtils with 0.
                    sources.PreferenceSource clickActionSource = new sources.PreferenceSource(ioDispatcher, clickActions, pro);
                    // Only id 3 takes this branch; id 4 skips it and builds the long-click editor.
                    if (this.id == 3) {
                        // The ClickActionQuery here is created with 0, while the click-actions
                        // list in case 2 uses 1.
                        return new editaction.MainViewModel(
                                ioDispatcher,
                                applicationUtils,
                                new app.mediacontrols.ActionSequenceBuilder(clickActionSource),
                                (usecase.PreferenceSource) pro,
                                new app.mediacontrols.ClickActionUpdater(ioDispatcher, defaultScope, clickActions, analytics, 1),
                                new app.mediacontrols.ActionSequenceBuilder(applicationUtils, 0),
                                new ActionNotificationProvider(applicationUtils, 1),
                                new app.mediacontrols.ClickActionQuery(ioDispatcher, defaultScope, clickActions, 0),
                                new app.mediacontrols.ActionHintProvider());
                    }
                    // The long-click editor takes no ApplicationUtils argument of its own and gets
                    // a third ActionNotificationPreference variant, 2.
                    return new e3.EditLongClickActionViewModel(
                            ioDispatcher,
                            new app.mediacontrols.ActionSequenceBuilder(clickActionSource),
                            pro,
                            new app.mediacontrols.ClickActionUpdater(ioDispatcher, defaultScope, clickActions, analytics, 1),
                            new ActionNotificationProvider(applicationUtils, 1),
                            new ActionNotificationPreference(singleton.createDataStore(), 2),
                            new app.mediacontrols.ActionHintProvider());
                }
            case 5:
                {
                    // The info screen; its notification request falls back to the app's notification
                    // settings below API 33.
                    ApplicationUtils applicationUtils = (ApplicationUtils) singleton.settingsManager.get();
                    // The request wraps notification provider variant 3, the same variant the
                    // intro passes as its last permission request.
                    PermissionRequest notificationRequest = new PermissionRequest(new ActionNotificationProvider(applicationUtils, 3));
                    // The cast throws ClassCastException unless the bound ApplicationUtils is an
                    // AndroidSystemHelper; case 7 makes the same cast.
                    ServiceToggleHandler repository = new ServiceToggleHandler(context, (AndroidSystemHelper) applicationUtils, notificationRequest);
                    return new InfoActionHandler(repository, applicationUtils);
                }
            case 6:
                {
                    // The intro: its steps in the order the screen shows them.
                    ApplicationUtils applicationUtils = (ApplicationUtils) singleton.settingsManager.get();
                    // The two PermissionRequest arguments differ: one is built from the context,
                    // the other from provider variant 3. The three ScreenConfigProvider instances
                    // take 1, 0 and 6, in that order.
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
            case 7:
                {
                    // The dashboard.
                    ApplicationUtils applicationUtils = (ApplicationUtils) singleton.settingsManager.get();
                    Analytics analytics = (Analytics) singleton.analytics.get();
                    // This ServiceToggleHandler is built from the data store and analytics, unlike
                    // the one in case 5, which takes the context and a permission request.
                    ServiceToggleHandler serviceToggle = new ServiceToggleHandler(singleton.createDataStore(), (AndroidSystemHelper) applicationUtils, analytics);
                    // One monitor instance is shared by the players use case and the playback view
                    // model.
                    support.MediaSessionMonitor monitor = (support.MediaSessionMonitor) singleton.mediaSessionManager.get();
                    // A separate RepositoryFactory over the same singleton component is created
                    // here only to get the playlist repository.
                    mainusecases.PlayersUseCase players = new mainusecases.PlayersUseCase(monitor, applicationUtils,
                            new RepositoryFactory(singleton).createPlaylistRepository(),
                            new velnonix.VelnoNixModePreference(singleton.createDataStore(), singleton.createDataSource()));
                    // Playback receives the default dispatcher, the default scope and the main
                    // dispatcher, plus the shared monitor.
                    app.media.PlaybackViewModel playback = new app.media.PlaybackViewModel((CoroutineDispatcher) singleton.defaultDispatcher.get(),
                            (CoroutineScope) singleton.defaultScope.get(), (CoroutineDispatcher) singleton.mainDispatcher.get(), monitor);
                    return new app.zaldevik.volumee.ui.main.MainViewModel(
                            players,
                            new usecase.MediaSessionUseCase(playback),
                            new mainusecases.VolumeUseCase(),
                            new mainusecases.NotificationUseCase(),
                            new mainusecases.PermissionsUseCase((PermissionManager) singleton.permissionManager.get(), singleton.createDataStore()),
                            new mainusecases.RatingUseCase(),
                            new mainusecases.UpdateUseCase(),
                            new mainusecases.OnboardingUseCase(),
                            new mainusecases.ProStatusUseCase(singleton.createDataSource()),
                            new mainusecases.PreferencesUseCase(singleton.createDataStore()),
                            new mainusecases.SettingsUseCase(),
                            new mainusecases.ServiceSwitchUseCase(serviceToggle),
                            new mainusecases.BatteryOptimizationUseCase(context),
                            analytics,
                            (CoroutineDispatcher) singleton.ioDispatcher.get());
                }
            case 8:
                {
                    // The settings screen: every use case works on the one settings repository.
                    settingsusecases.SettingsRepository settings = new settingsusecases.SettingsRepository(singleton.createDataStore());
                    // Context.getSystemService(Class) returns null when the device lacks the
                    // service, so the vibration use case can receive null.
                    return new app.zaldevik.volumee.ui.settings.SettingsViewModel(
                            new settingsusecases.GeneralSettingsUseCase(settings),
                            new settingsusecases.ActivityModeUseCase(settings),
                            new settingsusecases.PageSizeUseCase(settings),
                            new settingsusecases.SortUseCase(settings),
                            new settingsusecases.LongClickUseCase(settings),
                            new settingsusecases.ResetUseCase(settings),
                            new settingsusecases.BackgroundUseCase(settings),
                            new settingsusecases.VibrationUseCase(settings, context.getSystemService(android.os.Vibrator.class)),
                            new settingsusecases.CountUseCase(settings),
                            new settingsusecases.StartupUseCase(settings),
                            new settingsusecases.DisplayUseCase(settings));
                }
            case 9:
                // The start/stop tile screen.
                return new StartStopTileViewModel(context, singleton.createDataSource(), (ApplicationUtils) singleton.settingsManager.get());
            case 10:
                {
                    // The supported-players screen over the velnoNix table and its mode preference.
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) singleton.ioDispatcher.get();
                    CoroutineScope defaultScope = (CoroutineScope) singleton.defaultScope.get();
                    app.zaldevik.volumee.data.AppDatabase database = (app.zaldevik.volumee.data.AppDatabase) singleton.appDatabase.get();
                    // The velnoNix DAO is wrapped in a new holder bound to the IO dispatcher, and
                    // that holder is shared by the flow provider and both update tasks (0 and 1).
                    database.dao.AppDatabaseHolder velnoNix = new database.dao.AppDatabaseHolder(database.velnoNixDao(), ioDispatcher);
                    // Two separate VelnoNixModePreference instances are built, one inside the flow
                    // provider and one passed directly. The ClickActionQuery here is built from
                    // the data store, not from a click-action holder.
                    return new app.velnonix.VelnoNixViewModel(
                            new velnonix.VelnoNixFlowProvider(ioDispatcher, velnoNix,
                                    new velnonix.VelnoNixModePreference(singleton.createDataStore(), singleton.createDataSource()),
                                    singleton.createDataSource(), (ApplicationUtils) singleton.settingsManager.get()),
                            new velnonix.VelnoNixModePreference(singleton.createDataStore(), singleton.createDataSource()),
                            new velnonix.VelnoNixUpdateTask(ioDispatcher, defaultScope, velnoNix, 0),
                            new velnonix.VelnoNixUpdateTask(ioDispatcher, defaultScope, velnoNix, 1),
                            new app.mediacontrols.ClickActionQuery(ioDispatcher, defaultScope, singleton.createDataStore()),
                            singleton.createDataSource(),
                            singleton.createBillingManager(),
                            (Analytics) singleton.analytics.get());
                }
            case 11:
                {
                    // The always-on-display screen: one ADB executor for the device state and the commands.
                    app.zaldevik.volumee.adb.AdbCommandExecutor executor = new app.zaldevik.volumee.adb.AdbCommandExecutor(context);
                    // utils.ApplicationUtils is a different class from the app.power
                    // ApplicationUtils the other cases take from the singleton, and it is built
                    // new from the context.
                    return new app.zaldevik.volumee.ui.aod.ManageAodViewModel(
                            context,
                            new usecase.StartAdbAndFetchTileUseCase(singleton.createDataSource(), singleton.createBillingManager()),
                            new adbdevice.GetAdbDeviceUseCase(executor),
                            new usecase.ToggleAodUseCase(context),
                            new utils.ApplicationUtils(context),
                            executor);
                }
            default:
                // Reached only when the id is outside 0 to 11; the error carries the id for
                // diagnosis.
                throw new AssertionError(this.id);
        }
    }
}
