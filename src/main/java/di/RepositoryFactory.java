/*
 * Service-level component that builds key-handling and volume-control objects from the singleton
 * component, taking shared values from its provider fields and new ones from its create methods.
 * Nothing here is cached, so every call returns new instances. Each call also brings new
 * PreferenceManagers, each registered as a listener on the default shared preferences.
 */
package di;

import analytics.Analytics;

import app.zaldevik.volumee.data.AppDatabase;

import com.google.android.gms.internal.measurement.C1_2;

import coroutine.CoroutineUtils;

import database.dao.AppDatabaseHolder;

import app.keys.KeyEventChannel;

import app.clicks.events.ScanManager;
import app.clicks.events.MediaKeyHandler;

import app.media2.MediaPlayerControls;

import velnonix.VelnoNixModePreference;

import app.media.IoTaskRequest;

import service.MediaSessionComponent;
import support.MediaSessionMonitor;
import service.SessionBindings;
import service.SessionComponent;

import app.power.ApplicationUtils;

import sources.PreferenceSource;

import app.media.control.VolumeController;

public final class RepositoryFactory implements MediaSessionComponent, SessionComponent, SessionBindings, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ServiceComponent
{
    public final SingletonCImpl singletonComponent;

    public RepositoryFactory(SingletonCImpl singletonComponent)
    {
        this.singletonComponent = singletonComponent;
    }

    /**
     * Builds a MediaKeyHandler. createSingleThreadDispatcher is called twice, once for the handler
     * and once for its KeyEventChannel. The PreferenceSource gets the IO dispatcher, the
     * click-action session repository and a data source over the product DAO.
     */
    public final MediaKeyHandler createSyncRepository()
    {
        SingletonCImpl singletonCImpl = this.singletonComponent;
        return new MediaKeyHandler(CoroutineUtils.createSingleThreadDispatcher(), new KeyEventChannel(CoroutineUtils.createSingleThreadDispatcher()), singletonCImpl.createDataStore(),
                (ApplicationUtils) singletonCImpl.settingsManager.get(), (MediaPlayerControls) singletonCImpl.mediaPlayerControls.get(),
                new PreferenceSource((kotlinx.coroutines.CoroutineDispatcher) singletonCImpl.ioDispatcher.get(), singletonCImpl.createSessionRepository(), singletonCImpl.createDataSource()));
    }

    /**
     * Wraps the velnoNixDao of the shared database in a new AppDatabaseHolder on the ioDispatcher
     * value, then wraps that in an IoTaskRequest that also receives the dispatcher; each call
     * builds both anew.
     */
    public final IoTaskRequest createPlaylistRepository()
    {
        SingletonCImpl singletonCImpl = this.singletonComponent;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) singletonCImpl.ioDispatcher.get();
        AppDatabase database = (AppDatabase) singletonCImpl.appDatabase.get();
        R7.j_2.f(database, "appDatabase");
        AppDatabaseHolder playlistDao = database.velnoNixDao();
        C1_2.u(playlistDao);
        kotlinx.coroutines.CoroutineDispatcher repositoryDispatcher = (kotlinx.coroutines.CoroutineDispatcher) singletonCImpl.ioDispatcher.get();
        AppDatabaseHolder queueRepository = new AppDatabaseHolder(playlistDao, repositoryDispatcher);
        return new IoTaskRequest(queueRepository, dispatcher);
    }

    public final VolumeController createPlayerController()
    {
        SingletonCImpl singletonCImpl = this.singletonComponent;
        // createDataStore is called twice, so the controller and VelnoNixModePreference
        // each get their own PreferenceManager, and each registers its own listener on the same
        // shared preferences. Each controller also gets a fresh repository from
        // createPlaylistRepository.
        return new VolumeController(CoroutineUtils.createAppScope(), (MediaPlayerControls) singletonCImpl.mediaPlayerControls.get(), singletonCImpl.createDataStore(),
                (MediaSessionMonitor) singletonCImpl.mediaSessionManager.get(), (ApplicationUtils) singletonCImpl.settingsManager.get(),
                (Analytics) singletonCImpl.analytics.get(), createPlaylistRepository(),
                new VelnoNixModePreference(singletonCImpl.createDataStore(), singletonCImpl.createDataSource()),
                new ScanManager(CoroutineUtils.createSingleThreadDispatcher(), (ApplicationUtils) singletonCImpl.settingsManager.get(),
                        new PreferenceSource((kotlinx.coroutines.CoroutineDispatcher) singletonCImpl.ioDispatcher.get(), singletonCImpl.createSessionRepository(), singletonCImpl.createDataSource())));
    }
}
