/*
 * Application-wide component. Each provider field is built from this object and an id, and the ids
 * match the case numbers in SwitchingProvider.get() that build a value of the same type: analytics
 * 1 builds Analytics, appDatabase 9 builds AppDatabase. The create methods build new repositories,
 * data sources and PreferenceManagers on every call. SwitchingProvider cases read these fields and
 * call the create methods back, so the two depend on each other. The component also returns
 * builders for the retained-activity and service components, each given this object.
 */
package di;

import android.content.Context;
import android.content.SharedPreferences;

import app.zaldevik.volumee.data.AppDatabase;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import b8.y_2;

import app.billing.ProVersionChecker;

import broadcast.ReceiverComponent;
import broadcast.ReceiverHook;

import com.google.android.gms.internal.measurement.C1_2;

import database.dao.AppDatabaseHolder;
import database.dao.ProductDao;
import database.dao.AppDatabase2;

import e8.V_2;

import app.prefs.SettingsChangeListener;

import prefs.PreferenceManager;

import sources.PreferenceSource;

import support.HashCombiner;

public final class SingletonCImpl implements AppComponent, ReceiverComponent, ReceiverHook, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.c_2, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent
{
    public final SingletonCImpl self;
    /**
     * Its field e is cast to Context wherever a context is needed, here and in SwitchingProvider.
     */
    public final k1.h applicationModule;
    public final w7.c_2 analytics;
    public final w7.c_2 defaultScope;
    public final w7.c_2 defaultDispatcher;
    public final w7.c_2 permissionManager;
    public final w7.c_2 settingsManager;
    public final w7.c_2 notificationChannelHelper;
    public final w7.c_2 storageManager;
    public final w7.c_2 ioDispatcher;
    public final w7.c_2 encryptedPreferenceManager;
    public final w7.c_2 appDatabase;
    public final w7.c_2 billingManager;
    public final w7.c_2 appBillingProvider;
    public final w7.c_2 switchingHolder;
    public final SwitchingProvider notificationHelper;
    public final w7.c_2 mediaSessionManager;
    public final w7.c_2 actionNotificationController;
    public final w7.c_2 mainScope;
    public final w7.c_2 ioScope;
    public final w7.c_2 actionScope;
    public final w7.c_2 mainDispatcher;
    public final w7.c_2 screenStateMonitor;
    public final w7.c_2 mediaPlayerControls;
    /** The receivers' name for settingsManager (the AndroidSystemHelper binding). */
    public final w7.c_2 applicationUtilsProvider;

    public SingletonCImpl(k1.h applicationModule)
    {
        this.self = this;
        this.applicationModule = applicationModule;
        // SwitchingProvider cases read these final fields back, so any get() must come after the
        // constructor has assigned every field it reaches; an earlier call would find later fields
        // still null.
        this.analytics = HashCombiner.provider(this, 1);
        this.defaultScope = HashCombiner.provider(this, 3);
        this.defaultDispatcher = HashCombiner.provider(this, 4);
        this.permissionManager = HashCombiner.provider(this, 2);
        int shift = 4 << 0;
        this.settingsManager = HashCombiner.provider(this, 0);
        this.notificationChannelHelper = HashCombiner.provider(this, 6);
        this.storageManager = HashCombiner.provider(this, 5);
        this.ioDispatcher = HashCombiner.provider(this, 8);
        this.encryptedPreferenceManager = HashCombiner.provider(this, 10);
        this.appDatabase = HashCombiner.provider(this, 9);
        this.billingManager = HashCombiner.provider(this, 11);
        this.appBillingProvider = HashCombiner.provider(this, 7);
        // Id 12 returns a SwitchingHolder that wraps this same provider.
        SwitchingProvider switchingProvider = new SwitchingProvider(this, 12);
        // single-check provider for the switching holder
        w7.d_2 singleCheck = new w7.d_2();
        singleCheck.b = w7.d_2.c;
        singleCheck.a = switchingProvider;
        this.switchingHolder = singleCheck;
        // Kept as a bare SwitchingProvider, so every get() builds a new
        // NotificationActionRecognizer (case 15); case 14 hands this provider itself to
        // NotificationIconRecognizer.
        this.notificationHelper = new SwitchingProvider(this, 15);
        this.mediaSessionManager = HashCombiner.provider(this, 14);
        this.actionNotificationController = HashCombiner.provider(this, 13);
        this.mainScope = HashCombiner.provider(this, 16);
        this.ioScope = HashCombiner.provider(this, 18);
        this.actionScope = HashCombiner.provider(this, 17);
        this.mainDispatcher = HashCombiner.provider(this, 19);
        this.screenStateMonitor = HashCombiner.provider(this, 20);
        this.mediaPlayerControls = HashCombiner.provider(this, 21);
        this.applicationUtilsProvider = this.settingsManager;
    }

    /**
     * Each call wraps the database's clickActionDao in a new AppDatabaseHolder on the IO
     * dispatcher; the database itself comes from the appDatabase provider.
     */
    public final AppDatabaseHolder createSessionRepository()
    {
        AppDatabase database = (AppDatabase) this.appDatabase.get();
        R7.j_2.f(database, "appDatabase");
        AppDatabase2 sessionDao = database.clickActionDao();
        C1_2.u(sessionDao);
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.ioDispatcher.get();
        return new AppDatabaseHolder(sessionDao, dispatcher);
    }

    /**
     * Each call gets its own favorites repository, so two ProVersionChecker instances never share
     * a holder.
     */
    public final ProVersionChecker createBillingManager()
    {
        return new ProVersionChecker((CoroutineDispatcher) this.ioDispatcher.get(), (CoroutineScope) this.defaultScope.get(), this.createFavoritesRepository());
    }

    /**
     * PreferenceSource over a new product-DAO repository; RepositoryFactory uses a different
     * three-argument PreferenceSource constructor.
     */
    public final PreferenceSource createDataSource()
    {
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.ioDispatcher.get();
        AppDatabaseHolder repository = this.createFavoritesRepository();
        return new PreferenceSource(repository, dispatcher);
    }

    /**
     * Every call makes a new PreferenceManager and registers one more listener on the default
     * shared preferences, so three calls, as in SwitchingProvider case 13, leave three listeners
     * registered.
     */
    public final PreferenceManager createDataStore()
    {
        Context context = (Context) this.applicationModule.e;
        C1_2.u(context);
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.defaultDispatcher.get();
        CoroutineScope appScope = (CoroutineScope) this.defaultScope.get();
        R7.j_2.f(dispatcher, "defaultDispatcher");
        R7.j_2.f(appScope, "defaultScope");
        R7.j_2.f(context, "context");
        // All fields are set before the listener is registered at the end, so a change delivered
        // right after registration finds the manager complete.
        PreferenceManager preferenceManager = new PreferenceManager();
        preferenceManager.scope = appScope;
        preferenceManager.launcher = y_2.b(y_2.c().plus(dispatcher));
        preferenceManager.updates = V_2.b(1, 1);
        SharedPreferences sharedPrefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        preferenceManager.preferences = sharedPrefs;
        SettingsChangeListener settingsChangeListener = new SettingsChangeListener(preferenceManager);
        // SharedPreferences keeps its change listeners only weakly, so storing the listener on the
        // manager keeps it registered for as long as the manager is reachable.
        preferenceManager.settingsListener = settingsChangeListener;
        sharedPrefs.registerOnSharedPreferenceChangeListener(settingsChangeListener);
        return preferenceManager;
    }

    /**
     * Same pattern as createSessionRepository, but over productDao; every call returns a new
     * holder.
     */
    public final AppDatabaseHolder createFavoritesRepository()
    {
        AppDatabase database = (AppDatabase) this.appDatabase.get();
        R7.j_2.f(database, "appDatabase");
        ProductDao favoritesDao = database.productDao();
        C1_2.u(favoritesDao);
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.ioDispatcher.get();
        return new AppDatabaseHolder(favoritesDao, dispatcher);
    }

    /** Hilt's activity managers build each activity's retained component through this. */
    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder()
    {
        return new ActivityRetainedCBuilder(this);
    }

    /** A new PreferenceManager, as createDataStore builds it (the receivers' injection). */
    public final PreferenceManager preferenceManager()
    {
        return this.createDataStore();
    }

    /** Hilt's service managers build each service's component (a RepositoryFactory) through this. */
    @Override
    public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder()
    {
        return new ServiceCBuilder(this);
    }

    /** No module binds the fragment-context flag, so Hilt's fragment getContext fix stays on. */
    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix()
    {
        return java.util.Collections.emptySet();
    }
}
