/*
 * Application entry point that builds the Hilt component through the component manager, copies the
 * services it needs from that component into public fields, and then starts them. onCreate first
 * calls injectDependencies, which fills the fields only on its first call and then runs the
 * platform onCreate, so every later step can read them. Crash reporting and a remote-config task
 * run in every process. Upgrade migration, billing lifecycle observation, the volume-key service,
 * tile and battery checks, analytics and the notification collectors run only when the process
 * name equals the package name. WorkManager reads billingWorkerFactory through
 * getWorkManagerConfiguration, so injection has to run before WorkManager asks for its
 * configuration.
 */
package app.zaldevik.volumee;

import prefs.PreferenceManager;

import app.notification.ActionNotificationController;
import app.notification.FirstStateCollector;
import app.notification.SecondStateCollector;
import app.notification.ThirdStateCollector;

import app.io.scope.ActionScope;
import pro.ActionScopeTask;

import app.mediacontrols.DefaultActionsInitializer;

import app.power.AndroidSystemHelper;
import app.power.ApplicationUtils;
import app.power.AppUpgradeHandler;

import analytics.Analytics;

import app.prefs.SaveAppVersion;

import app.work.BillingWorkerFactory;

import configtasks.RemoteConfigTask;
import tasks.DelayedUpgradeTask;
import remoteconfig.RemoteConfigProvider;
import configservice.RemoteConfigService;

import di.TaskFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlinx.coroutines.Dispatchers;

import hilt.HiltComponentFactory;

import helpers.AppHelpers;

import crash.CrashReporter;

import dagger.hilt.internal.GeneratedComponentManager;

import di.AppScopeTask;
import dagger.hilt.internal.GeneratedComponent;
import di.SingletonCImpl;

import androidx.work.Configuration;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.zaldevik.volumee.utils.billing.AppBilling;


import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.Objects;

/**
 * Acts as the process Application, as the holder of the Hilt component through generatedComponent,
 * and as WorkManager's configuration provider.
 */
public final class VolumeeApp extends Application implements Configuration.Provider, GeneratedComponentManager<Object> {
    public static final int $stable;
    public AppBilling appBilling;
    public ApplicationUtils applicationUtils;
    public ActionNotificationController actionNotificationsPresenter;
    public Analytics analytics;
    public DefaultActionsInitializer defaultActionsInitializer;
    public AppUpgradeHandler appUpgradeHandler;
    public BillingWorkerFactory billingWorkerFactory;
    public CoroutineScope applicationScope;
    public PreferenceManager preferenceManager;
    public ActionScope proVersionObserver;
    /**
     * Set to true before any component lookup, so a second call to injectDependencies skips all
     * the lookups.
     */
    public boolean injected = false;
    /**
     * The factory receives this Application, and both generatedComponent and injectDependencies
     * read the component from this manager.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new HiltComponentFactory(this));

    static {
        $stable = 0;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    // Fills the injected fields once, then runs the platform onCreate.
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            // Two-slot array passed to TaskFactory.create with a count of 1: slot 0 holds the
            // worker class name, and slot 1 gets the component's switchingHolder, assigned inline
            // as an argument in the call below.
            Object[] workerEntries = new Object[2];
            workerEntries[0] = "app.zaldevik.volumee.utils.billing.BillingRefreshWorker";
            // Casts the component to its concrete singleton class so its providers and factory
            // methods can be read directly.
            SingletonCImpl component = (SingletonCImpl) (GeneratedComponent) componentManager.generatedComponent();
            applicationUtils = (ApplicationUtils) component.settingsManager.get();
            preferenceManager = component.createDataStore();
            appUpgradeHandler = (AppUpgradeHandler) component.storageManager.get();
            appBilling = (AppBilling) component.appBillingProvider.get();
            com.google.android.gms.internal.play_billing.i.j("app.zaldevik.volumee.utils.billing.BillingRefreshWorker",
                    workerEntries[1] = component.switchingHolder);
            // Builds the worker factories from the single name and holder pair;
            // BillingWorkerFactory wraps them and is later handed to WorkManager.
            TaskFactory workerFactories = TaskFactory.create(1, workerEntries, null);
            billingWorkerFactory = new BillingWorkerFactory(workerFactories);
            // The dispatcher and scope come from the same component providers used elsewhere, and
            // defaultScope is also stored as applicationScope below.
            defaultActionsInitializer = new DefaultActionsInitializer(
                    (CoroutineDispatcher) component.ioDispatcher.get(),
                    (CoroutineScope) component.defaultScope.get(),
                    component.createSessionRepository());
            actionNotificationsPresenter = (ActionNotificationController) component.actionNotificationController.get();
            analytics = (Analytics) component.analytics.get();
            applicationScope = (CoroutineScope) component.defaultScope.get();
            proVersionObserver = (ActionScope) component.actionScope.get();
        }
        // Sits outside the guard, so the platform onCreate runs on every call, whether or not the
        // fields were filled in this call.
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        // Must come first because every later step reads the injected fields.
        injectDependencies();
        Context applicationContext = getApplicationContext();
        AppHelpers.getProcessName(applicationContext);
        getApplicationContext();
        // Reads the device's ANDROID_ID secure setting, which is passed to the remote-config task.
        String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id");
        CrashReporter.init(this);
        RemoteConfigService remoteConfig = RemoteConfigProvider.getInstance().service;
        // Submitted to the remote-config service's common worker pool, so the task runs off this
        // thread.
        remoteConfig.workers.common.submit(new RemoteConfigTask(remoteConfig, 19, androidId));
        Context applicationContext2 = getApplicationContext();
        // The rest of the setup only runs in the main process.
        if (Objects.equals(applicationContext2.getPackageName(), AppHelpers.getProcessName(applicationContext2))) {
            AppUpgradeHandler upgradeHandler = this.appUpgradeHandler;
            PreferenceManager upgradePreferences = upgradeHandler.preferenceManager;
            // A missing stored version reads as 0, and any stored version of 37 or above skips the
            // whole migration block.
            int savedVersion = ((SharedPreferences) upgradePreferences.preferences).getInt("AppVersion", 0);
            if (savedVersion < 37) {
                Context upgradeContext = upgradeHandler.context;
                // Checks for a key in the default shared preferences to tell an existing install
                // from a fresh one when no version was stored.
                boolean contains = android.preference.PreferenceManager.getDefaultSharedPreferences(upgradeContext).contains("MainServiceActive");
                // Version 0 without stored settings is a fresh install with nothing to migrate.
                if (savedVersion != 0 || contains) {
                    // The thresholds add up: a saved version of 15 removes WorkingMode and also
                    // schedules the delayed task, while 25 only schedules the task.
                    if (savedVersion < 20) {
                        android.preference.PreferenceManager.getDefaultSharedPreferences(upgradeContext).edit().remove("WorkingMode").apply();
                    }
                    if (savedVersion < 33) {
                        // Posts the upgrade task to the main looper 3000 ms later, so it runs
                        // after onCreate has returned.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedUpgradeTask(6, upgradeHandler), 3000L);
                    }
                }
                // Launched for every saved version below 37, fresh installs included, on the
                // preference manager's own scope.
                SaveAppVersion saveAppVersion = new SaveAppVersion(upgradePreferences, null);
                CoroutineLauncher.launch((CoroutineScope) upgradePreferences.scope, null, null, saveAppVersion, 3);
            }
            // AppBilling observes the whole process's lifecycle, so it sees the app moving to
            // foreground and background rather than single activities.
            LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            AppBilling appBilling = this.appBilling;
            lifecycleRegistry.addObserver(appBilling);
            ActionScope proVersionObserver = this.proVersionObserver;
            // Starts the observing coroutine on the ActionScope's IO scope.
            ActionScopeTask observeTask = new ActionScopeTask(proVersionObserver, null);
            CoroutineLauncher.launch(proVersionObserver.ioScope, null, null, observeTask, 3);
            PreferenceManager preferenceManager = this.preferenceManager;
            // The volume-key service starts only when the stored preference enables it, whereas
            // the tile request and the battery check run on every main-process start.
            if (preferenceManager.isVolumeKeyServiceEnabled()) {
                ((AndroidSystemHelper) applicationUtils).startVolumeKeyService();
            }
            ((AndroidSystemHelper) applicationUtils).requestTileListeningState();
            CoroutineScope applicationScope = this.applicationScope;
            // Runs AppScopeTask with this Application on the application scope, switched to the IO
            // dispatcher.
            CoroutineLauncher.launch(applicationScope, Dispatchers.getIO(), null, new AppScopeTask(this, null), 2);
            ((AndroidSystemHelper) applicationUtils).checkBatteryOptimization();
            Analytics analytics = this.analytics;
            Context appContext = ((AndroidSystemHelper) applicationUtils).app;
            // Holds the install timestamp in milliseconds, or null when the package manager or
            // package info is missing or the lookup fails.
            Long firstInstallTime;
            // Any Throwable from the lookup, a NameNotFoundException included, falls back to null
            // instead of aborting startup.
            try {
                PackageManager packageManager = appContext.getPackageManager();
                if (packageManager != null) {
                    PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                    if (packageInfo != null) {
                        firstInstallTime = packageInfo.firstInstallTime;
                    } else {
                        firstInstallTime = null;
                    }
                } else {
                    firstInstallTime = null;
                }
            } catch (Throwable e) {
                firstInstallTime = null;
            }
            // A missing time becomes "0"; a timestamp of 1234 becomes the string "1234".
            String firstInstallTimeValue = String.valueOf(firstInstallTime != null ? firstInstallTime.longValue() : 0L);
            analytics.firebaseAnalytics.setUserProperty("first_install_time", firstInstallTimeValue);
            ActionNotificationController presenter = this.actionNotificationsPresenter;
            // The session listener is attached before the three collectors start.
            presenter.mediaSessionManager.addObserver(presenter.sessionListener);
            FirstStateCollector firstCollector = new FirstStateCollector(presenter, null);
            CoroutineScope presenterScope = presenter.scope;
            // The three collectors are launched separately on the presenter's scope, so they run
            // concurrently.
            CoroutineLauncher.launch(presenterScope, null, null, firstCollector, 3);
            CoroutineLauncher.launch(presenterScope, null, null, new SecondStateCollector(presenter, null), 3);
            CoroutineLauncher.launch(presenterScope, null, null, new ThirdStateCollector(presenter, null), 3);
        }
    }

    /** WorkManager builds the app's workers through its worker factory (BillingRefreshWorker). */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        // billingWorkerFactory stays null until injectDependencies has run.
        return new Configuration.Builder().setWorkerFactory(billingWorkerFactory).build();
    }
}
