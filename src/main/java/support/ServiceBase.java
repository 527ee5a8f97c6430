/*
 * The base class for the volume-key controller service, which fills the service's fields from the
 * Hilt component on first creation and then runs the platform's onCreate. Shared singletons come
 * from the singleton component: preferences, screen state, permissions, the main dispatcher,
 * notifications, player controls and the session monitor. Helpers such as click detectors, player
 * monitors and controllers are built fresh from factory calls. The component manager is created
 * lazily and once.
 */
package support;

import android.app.Service;

import app.zaldevik.volumee.services.VolumeKeyControllerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;


public abstract class ServiceBase extends Service implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Uses the same double-checked creation as the listener base: a volatile read, then a
        // recheck under the lock.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The guard limits injection to one run per instance, and the cast assumes this object is
        // a VolumeKeyControllerService.
        if (!injected) {
            injected = true;
            di.RepositoryFactory component = (di.RepositoryFactory) generatedComponent();
            VolumeKeyControllerService service = (VolumeKeyControllerService) this;
            di.SingletonCImpl singletonComponent = component.singletonComponent;
            // createDataStore is called here and again for each consumer below, rather than
            // sharing one local result.
            service.preferenceManager = singletonComponent.createDataStore();
            service.deviceState = (app.broadcast.ScreenStateMonitor) singletonComponent.screenStateMonitor.get();
            service.permissionManager = (permissions.PermissionManager) singletonComponent.permissionManager.get();
            service.mainDispatcher = (kotlinx.coroutines.CoroutineDispatcher) singletonComponent.mainDispatcher.get();
            service.notificationHelper = (app.notification2.NotificationHelper) singletonComponent.notificationChannelHelper.get();
            service.mediaUtils = (app.media2.MediaPlayerControls) singletonComponent.mediaPlayerControls.get();
            service.mediaSessionManager = (MediaSessionMonitor) singletonComponent.mediaSessionManager.get();
            // The screen-off path (KeyController's volume provider) and the accessibility path each
            // get their own detector, player monitor and volume controller.
            service.buttonClickTypeDetector = component.createSyncRepository();
            // createPlaybackMonitor is called twice: this result goes to the service field, and
            // the second is shared by the key policy and the interpreter below.
            service.volumeProviderButtonEventUseCase = createPlaybackMonitor(component);
            service.reactForButtonClickUseCase = component.createPlayerController();
            app.media.control.PlaybackMonitor interpreterMonitor = createPlaybackMonitor(component);
            // The policy and the interpreter receive the same interpreterMonitor, so both work
            // from one player view. The interpreter also gets its own detector and controller from
            // fresh factory calls.
            policy.KeyHandlingPolicy keyPolicy = new policy.KeyHandlingPolicy(new device.DeviceState((app.power.ApplicationUtils) singletonComponent.settingsManager.get()),
                    singletonComponent.createDataStore(), interpreterMonitor);
            service.keyEventInterpreter = new keys.AccessibilityKeyEventsInterpreter(keyPolicy, component.createSyncRepository(), interpreterMonitor,
                    component.createPlayerController(), coroutine.CoroutineUtils.createAppScope());
        }
        super.onCreate();
    }

    /** A player monitor over the supported players and the player filter, with its own scope. */
    private static app.media.control.PlaybackMonitor createPlaybackMonitor(di.RepositoryFactory component) {
        // Takes the session monitor and application utilities as singletons, but builds a new
        // playlist repository, mode preference and data store on each call.
        di.SingletonCImpl singletonComponent = component.singletonComponent;
        return new app.media.control.PlaybackMonitor(coroutine.CoroutineUtils.createAppScope(), (MediaSessionMonitor) singletonComponent.mediaSessionManager.get(),
                component.createPlaylistRepository(), new velnonix.VelnoNixModePreference(singletonComponent.createDataStore(), singletonComponent.createDataSource()),
                singletonComponent.createDataStore(), (app.power.ApplicationUtils) singletonComponent.settingsManager.get(), 1);
    }
}
