/*
 * Builds the application's objects by a numeric id. get() switches on providerId, fetches each
 * case's dependencies through the singleton component's provider fields and create methods, then
 * constructs the object. A request can walk a chain of cases. For example, id 21 needs the
 * mediaSessionManager field (id 14), which needs permissionManager (id 2), which needs
 * defaultScope (3) and defaultDispatcher (4). Apart from case 9, which stores the database in
 * AppDatabase.instance in the app's own process, get() keeps no result, so each call constructs a
 * new object.
 */
package di;

import androidx.room.Room;

import app.notification.ActionNotificationController;
import app.notification.ActionNotificationPreference;
import app.notification.ActionNotificationsEnabledPreference;

import analytics.Analytics;

import android.content.Context;

import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.AppDatabase;
import app.zaldevik.volumee.utils.billing.AppBilling;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import b8.y_2;

import domain.ShowNotificationOnPurchaseStateChangeUseCase;
import app.billing.ProVersionChecker;
import app.billing.ProductHandler;

import app.broadcast.ScreenStateMonitor;

import app.notification2.NotificationHelper;

import com.google.android.gms.internal.measurement.C1_2;

import coroutine.CoroutineUtils;

import database.dao.AppDatabaseHolder;

import java.io.File;

import app.media2.MediaPlayerControls;
import app.media2.NotificationIconRecognizer;

import migrations.MigrationLock;

import app.recognition.NotificationActionRecognizer;

import permissions.PermissionManager;

import prefs.PreferenceManager;

import app.io.scope.ActionScope;

import app.background.PrefsProvider;
import app.background.SecurePrefsProvider;

import support.MediaSessionMonitor;

import app.power.AndroidSystemHelper;
import app.power.ApplicationUtils;
import app.power.AppUpgradeHandler;

import sources.PreferenceSource;

import helpers.AppHelpers;

public final class SwitchingProvider implements w7.c_2
{
    public final SingletonCImpl singletonComponent;
    /**
     * Valid ids are 0 to 21; any other value reaches the default case and throws AssertionError.
     */
    public final int providerId;

    public SwitchingProvider(SingletonCImpl singletonCImpl, int i)
    {
        this.singletonComponent = singletonCImpl;
        this.providerId = i;
    }

    @Override // w7.c_2
    public final Object get()
    {
        // Each case fetches its dependencies before constructing, so the order of those fetches
        // sets the order of side effects such as listener registration.
        switch (this.providerId) {
            case 0:
                {
                    // Case 0, the settingsManager id, builds AndroidSystemHelper. It fetches
                    // analytics (case 1) and permissionManager (case 2) first, and case 2 itself
                    // builds a new PreferenceManager.
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    Analytics analytics = (Analytics) this.singletonComponent.analytics.get();
                    PermissionManager permissionManager = (PermissionManager) this.singletonComponent.permissionManager.get();
                    R7.j_2.f(analytics, "analytics");
                    R7.j_2.f(permissionManager, "permissionManager");
                    return new AndroidSystemHelper(analytics, permissionManager, context);
                }
            case 1:
                {
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    // Analytics needs only the context.
                    return new Analytics(context);
                }
            case 2:
                {
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    CoroutineScope defaultScope = (CoroutineScope) this.singletonComponent.defaultScope.get();
                    // The PermissionManager gets its own PreferenceManager, so it registers its
                    // own shared-preference listener.
                    PreferenceManager preferenceManager = this.singletonComponent.createDataStore();
                    CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) this.singletonComponent.defaultDispatcher.get();
                    R7.j_2.f(defaultScope, "defaultScope");
                    R7.j_2.f(defaultDispatcher, "defaultDispatcher");
                    return new PermissionManager(context, defaultScope, preferenceManager, defaultDispatcher);
                }
            case 3:
                // Builds a scope from a new y_2.d() job combined with Dispatchers.Default, the
                // dispatcher that case 4 returns.
                return y_2.b(y_2.d().plus(Dispatchers.getDefault()));
            case 4:
                {
                    // Dispatchers.Default is a process-wide dispatcher, so this case returns the
                    // same object on every call.
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    C1_2.u(defaultDispatcher);
                    return defaultDispatcher;
                }
            case 5:
                {
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    // Case 5, the storageManager id, builds AppUpgradeHandler with its own
                    // PreferenceManager and the notification channel helper of case 6.
                    PreferenceManager preferenceManager = this.singletonComponent.createDataStore();
                    NotificationHelper channelHelper = (NotificationHelper) this.singletonComponent.notificationChannelHelper.get();
                    return new AppUpgradeHandler(context, preferenceManager, channelHelper);
                }
            case 6:
                {
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    // Fetch order differs from argument order: permissionManager is requested
                    // before analytics, but NotificationHelper takes analytics first.
                    PermissionManager permissionManager = (PermissionManager) this.singletonComponent.permissionManager.get();
                    Analytics analytics = (Analytics) this.singletonComponent.analytics.get();
                    return new NotificationHelper(analytics, permissionManager, context);
                }
            case 7:
                {
                    Object productIds = AppBilling.APP_PRO_PRODUCT_IDS;
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    // AppBilling gets a scope built here from a new job on Dispatchers.IO, not the
                    // singleton's ioScope (case 18), so each case-7 call owns a separate job.
                    CompletableJob job = y_2.d();
                    CoroutineScope ioScope = y_2.b(job.plus(Dispatchers.getIO()));
                    SingletonCImpl singletonCImpl = this.singletonComponent;
                    // dispatcher and defaultScope come from the singleton's ioDispatcher (case 8)
                    // and defaultScope (case 3) fields.
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) singletonCImpl.ioDispatcher.get();
                    CoroutineScope defaultScope = (CoroutineScope) singletonCImpl.defaultScope.get();
                    AppDatabaseHolder repository = singletonCImpl.createFavoritesRepository();
                    // The two ProductHandlers are built the same way except for the last argument,
                    // 1 and 2, and each gets its own favorites repository.
                    ProductHandler handler = new ProductHandler(dispatcher, defaultScope, repository, 1);
                    SingletonCImpl singletonCImpl2 = this.singletonComponent;
                    CoroutineDispatcher dispatcher2 = (CoroutineDispatcher) singletonCImpl2.ioDispatcher.get();
                    CoroutineScope defaultScope2 = (CoroutineScope) singletonCImpl2.defaultScope.get();
                    AppDatabaseHolder repository2 = singletonCImpl2.createFavoritesRepository();
                    ProductHandler handler2 = new ProductHandler(dispatcher2, defaultScope2, repository2, 2);
                    // billingManager is the id-11 field, so building AppBilling also goes through
                    // ShowNotificationOnPurchaseStateChangeUseCase, which needs another
                    // ProVersionChecker and data source.
                    ShowNotificationOnPurchaseStateChangeUseCase billingManager = (ShowNotificationOnPurchaseStateChangeUseCase) this.singletonComponent.billingManager.get();
                    return new AppBilling(context, ioScope, handler, handler2, billingManager);
                }
            case 8:
                {
                    // Dispatchers.IO, returned the same way that case 4 returns Default.
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    C1_2.u(ioDispatcher);
                    return ioDispatcher;
                }
            case 9:
                {
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    // The encrypted preferences provider (case 10) is fetched before the lock and
                    // passed to MigrationLock.openDatabase in both opening paths.
                    PrefsProvider encryptedPrefs = (PrefsProvider) this.singletonComponent.encryptedPreferenceManager.get();
                    R7.j_2.f(encryptedPrefs, "encryptedPreferenceManager");
                    // The lock is AppDatabase.lock, so only one thread at a time runs the opening
                    // path below.
                    MigrationLock migrationLock = AppDatabase.lock;
                    AppDatabase instance = AppDatabase.instance;
                    // When instance is already set, the case returns it at once without taking the
                    // lock.
                    if (instance == null) {
                        AppDatabase database;
                        synchronized (migrationLock) {
                            // only the app's own process keeps the shared instance; other processes get an unnamed database
                            if (!R7.j_2.a(context.getPackageName(), AppHelpers.getProcessName(context))) {
                                // This in-memory database is never assigned to
                                // AppDatabase.instance, so each call from such a process with
                                // instance null builds another one.
                                database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).build();
                            } else {
                                // The database opened here, or the one reopened after deleting
                                // app.db, becomes AppDatabase.instance, so later calls take the
                                // fast path above.
                                database = MigrationLock.openDatabase(context, encryptedPrefs);
                                if (!MigrationLock.isValid(database)) {
                                    // the stored file could not be opened: delete it and open a fresh one
                                    File databasePath = context.getDatabasePath("app.db");
                                    if (databasePath.exists()) {
                                        databasePath.delete();
                                    }
                                    database = MigrationLock.openDatabase(context, encryptedPrefs);
                                    MigrationLock.isValid(database);
                                }
                                AppDatabase.instance = database;
                            }
                        }
                        return database;
                    }
                    return instance;
                }
            case 10:
                {
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    return new SecurePrefsProvider(context);
                }
            case 11:
                {
                    // Case 11, the billingManager id, builds
                    // ShowNotificationOnPurchaseStateChangeUseCase from a new app scope, a new
                    // ProVersionChecker and a new data source; each of those two creates its own
                    // favorites repository.
                    CoroutineScope scope = CoroutineUtils.createAppScope();
                    ProVersionChecker proVersionChecker = this.singletonComponent.createBillingManager();
                    PreferenceSource dataSource = this.singletonComponent.createDataSource();
                    NotificationHelper channelHelper = (NotificationHelper) this.singletonComponent.notificationChannelHelper.get();
                    Analytics analytics = (Analytics) this.singletonComponent.analytics.get();
                    return new ShowNotificationOnPurchaseStateChangeUseCase(scope, proVersionChecker, dataSource, channelHelper, analytics);
                }
            case 12:
                // Case 12 wraps this very provider, so holder.provider.get() builds yet another
                // SwitchingHolder.
                return new SwitchingHolder(this);
            case 13:
                {
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    // Case 13 builds ActionNotificationController. Besides the app scope from
                    // createAppScope, its enabled preference gets a further scope made here from a
                    // new job on Dispatchers.IO.
                    CoroutineScope coroutineScope = CoroutineUtils.createAppScope();
                    MediaSessionMonitor mediaManager = (MediaSessionMonitor) this.singletonComponent.mediaSessionManager.get();
                    NotificationHelper channelHelper = (NotificationHelper) this.singletonComponent.notificationChannelHelper.get();
                    ApplicationUtils settingsManager = (ApplicationUtils) this.singletonComponent.settingsManager.get();
                    Analytics analytics = (Analytics) this.singletonComponent.analytics.get();
                    SingletonCImpl singletonCImpl = this.singletonComponent;
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) singletonCImpl.ioDispatcher.get();
                    CompletableJob job = y_2.d();
                    CoroutineScope ioScope = y_2.b(job.plus(Dispatchers.getIO()));
                    PreferenceManager preferenceManager = singletonCImpl.createDataStore();
                    PreferenceSource dataSource = singletonCImpl.createDataSource();
                    ActionNotificationsEnabledPreference notificationsPref = new ActionNotificationsEnabledPreference(dispatcher, ioScope, preferenceManager, dataSource);
                    // The two ActionNotificationPreference objects differ only in the flag, 0 and
                    // 1. Each gets its own PreferenceManager, so this case registers three
                    // shared-preference listeners in all.
                    PreferenceManager soundPrefsManager = this.singletonComponent.createDataStore();
                    ActionNotificationPreference soundPref = new ActionNotificationPreference(soundPrefsManager, 0);
                    PreferenceManager vibratePrefsManager = this.singletonComponent.createDataStore();
                    ActionNotificationPreference vibratePref = new ActionNotificationPreference(vibratePrefsManager, 1);
                    return new ActionNotificationController(context, coroutineScope, mediaManager, channelHelper, settingsManager, analytics, notificationsPref, soundPref, vibratePref);
                }
            case 14:
                {
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    PermissionManager permissionManager = (PermissionManager) this.singletonComponent.permissionManager.get();
                    SingletonCImpl singletonCImpl = this.singletonComponent;
                    // The context is read a second time for the recognizer; both reads come from
                    // applicationModule.e.
                    Context recognizerContext = (Context) singletonCImpl.applicationModule.e;
                    C1_2.u(recognizerContext);
                    CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) singletonCImpl.defaultDispatcher.get();
                    // NotificationIconRecognizer receives the id-15 provider itself, not a built
                    // recognizer, so each get() it makes produces a new
                    // NotificationActionRecognizer.
                    SwitchingProvider notificationHelperProvider = singletonCImpl.notificationHelper;
                    Analytics analytics = (Analytics) singletonCImpl.analytics.get();
                    NotificationIconRecognizer iconRecognizer = new NotificationIconRecognizer(recognizerContext, defaultDispatcher, (javax.inject.Provider) notificationHelperProvider, analytics);
                    // Case 14, the mediaSessionManager id, is needed by cases 13 and 21 and by
                    // RepositoryFactory, which casts it to MediaSessionMonitor.
                    return new MediaSessionMonitor(context, permissionManager, iconRecognizer);
                }
            case 15:
                {
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) this.singletonComponent.defaultDispatcher.get();
                    // Case 15 needs only the context and the defaultDispatcher field (case 4).
                    return new NotificationActionRecognizer(context, defaultDispatcher);
                }
            case 16:
                {
                    CompletableJob job = y_2.d();
                    // Uses Dispatchers.Main, the dispatcher that case 19 returns, instead of
                    // Dispatchers.Default.
                    return y_2.b(job.plus(Dispatchers.getMain()));
                }
            case 17:
                {
                    // Case 17, the actionScope id, reuses the singleton's ioScope field (case 18)
                    // instead of making its own job as cases 7 and 13 do.
                    CoroutineScope ioScope = (CoroutineScope) this.singletonComponent.ioScope.get();
                    PreferenceSource dataSource = this.singletonComponent.createDataSource();
                    ApplicationUtils settingsManager = (ApplicationUtils) this.singletonComponent.settingsManager.get();
                    return new ActionScope(ioScope, dataSource, settingsManager);
                }
            case 18:
                {
                    CompletableJob job = y_2.d();
                    // Each call makes a new job, so the scope returned is independent of the
                    // scopes built in cases 7 and 13.
                    return y_2.b(job.plus(Dispatchers.getIO()));
                }
            case 19:
                {
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    C1_2.u(mainDispatcher);
                    return mainDispatcher;
                }
            case 20:
                {
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    // Case 20, the screenStateMonitor id, builds ScreenStateMonitor with its own
                    // PreferenceManager and the case-0 AndroidSystemHelper as ApplicationUtils.
                    PreferenceManager preferenceManager = this.singletonComponent.createDataStore();
                    ApplicationUtils settingsManager = (ApplicationUtils) this.singletonComponent.settingsManager.get();
                    return new ScreenStateMonitor(context, preferenceManager, settingsManager);
                }
            case 21:
                {
                    Context context = (Context) this.singletonComponent.applicationModule.e;
                    C1_2.u(context);
                    MediaSessionMonitor mediaSessionManager = (MediaSessionMonitor) this.singletonComponent.mediaSessionManager.get();
                    // Case 21, the mediaPlayerControls id, wraps the case-14 monitor together with
                    // the context; RepositoryFactory reads it as MediaPlayerControls for key
                    // handling and volume control.
                    R7.j_2.f(mediaSessionManager, "mediaSessionManager");
                    return new MediaPlayerControls(context, mediaSessionManager);
                }
            default:
                {
                    int id = this.providerId;
                    // The int becomes the error message, so id 22 throws AssertionError with
                    // message "22".
                    throw new AssertionError(id);
                }
        }
    }
}
