package support;

import android.app.Service;

import app.zaldevik.volumee.services.VolumeKeyControllerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import java.util.UUID;

/**
 * Hilt entry point for VolumeKeyControllerService: lazily builds the service component and wires
 * the service's dependencies once, in onCreate.
 */
public abstract class ServiceBase extends Service implements v7.GeneratedComponentOwner {

    /**
     * Volatile so the unlocked null check never sees a partly built manager.
     */
    public volatile ServiceComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates exactly one ServiceComponentManager.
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
        // Guarded by the flag so a second onCreate does not rebuild handlers or relaunch the
        // coordinator task.
        if (!injected) {
            injected = true;
            ServiceComponent component = (ServiceComponent) generatedComponent();
            // This cast only succeeds when the runtime class is VolumeKeyControllerService.
            VolumeKeyControllerService service = (VolumeKeyControllerService) this;
            di.ServiceComponentImpl serviceComponent = (di.ServiceComponentImpl) component;
            di.SingletonComponentImpl singletonComponent = serviceComponent.singletonComponent;
            service.volumeKeyDetector = (Z3.VolumeKeyDetector) singletonComponent.volumeKeyDetectorProvider.get();
            service.mediaSessionManager = (MediaSessionMonitor) singletonComponent.mediaSessionMonitorProvider.get();
            service.stateHolder = (M3.StateHolder) singletonComponent.stateHolderProvider.get();
            O3.AppPreferences unusedPreferences = (O3.AppPreferences) singletonComponent.preferencesProvider.get();
            service.volumeStateTracker = serviceComponent.volumeStateTracker();
            b8.CoroutineScope scope = L2.CoroutineModule.provideScope();
            MediaSessionMonitor monitor = (MediaSessionMonitor) singletonComponent.mediaSessionMonitorProvider.get();
            I3.MediaCommandSender commandSender = serviceComponent.mediaCommandSender();
            di.SingletonComponentImpl singletonComponent1 = serviceComponent.singletonComponent;
            B4.SessionCoordinator coordinator = singletonComponent1.sessionCoordinator();
            B3.AudioHelper audioHelper = singletonComponent1.audioHelper();
            L3.ControllerHelper controllerHelper = new L3.ControllerHelper(coordinator, audioHelper);
            B4.SessionCoordinator coordinator1 = singletonComponent.sessionCoordinator();
            O3.AppPreferences preferences = (O3.AppPreferences) singletonComponent.preferencesProvider.get();
            // This handler, built with flag 1, goes to the service. A second handler, built with
            // flag 0 from separately obtained dependencies, is made below for the coordinator. The
            // two are distinct objects.
            service.actionHandler = new F3.MediaActionHandler(scope, monitor, commandSender, controllerHelper, coordinator1, preferences, 1);
            service.actionQueue = serviceComponent.actionQueue();
            service.notificationRepository = (X3.NotificationRepository) singletonComponent.notificationRepositoryProvider.get();
            service.sessionCoordinator = singletonComponent.sessionCoordinator();
            service.permissionManager = (a4.PermissionManager) singletonComponent.permissionManagerProvider.get();
            b8.CoroutineScope coordinatorScope = L2.CoroutineModule.provideScope();
            R3.VolumeStateTracker tracker = serviceComponent.volumeStateTracker();
            b8.CoroutineScope handlerScope = L2.CoroutineModule.provideScope();
            MediaSessionMonitor monitor1 = (MediaSessionMonitor) singletonComponent.mediaSessionMonitorProvider.get();
            I3.MediaCommandSender commandSender1 = serviceComponent.mediaCommandSender();
            B4.SessionCoordinator coordinator2 = singletonComponent1.sessionCoordinator();
            B3.AudioHelper audioHelper1 = singletonComponent1.audioHelper();
            L3.ControllerHelper controllerHelper1 = new L3.ControllerHelper(coordinator2, audioHelper1);
            B4.SessionCoordinator coordinator3 = singletonComponent.sessionCoordinator();
            O3.AppPreferences preferences1 = (O3.AppPreferences) singletonComponent.preferencesProvider.get();
            F3.MediaActionHandler handler = new F3.MediaActionHandler(handlerScope, monitor1, commandSender1, controllerHelper1, coordinator3, preferences1, 0);
            F3.ActionQueue queue = serviceComponent.actionQueue();
            // The coordinator is created here instead of taken from the component. Every field is
            // set before its init task launches, so the task never sees it half built.
            B4.SessionCoordinator playbackCoordinator = new B4.SessionCoordinator();
            playbackCoordinator.scope = coordinatorScope;
            playbackCoordinator.volumeStateTracker = tracker;
            playbackCoordinator.actionHandler = handler;
            playbackCoordinator.actionQueue = queue;
            // A fresh random id per service creation distinguishes coordinator instances.
            UUID uuid = UUID.randomUUID();
            R7.Equality.checkNotNullExpressionValue(uuid, "randomUUID(...)");
            playbackCoordinator.id = uuid;
            // The init task starts on coordinatorScope before the coordinator is published to the
            // service.
            b8.CoroutineLauncher.launch(coordinatorScope, null, null, new Q3.CoordinatorInitTask(playbackCoordinator, null), 3);
            service.playbackCoordinator = playbackCoordinator;
            service.coroutineComponent = (b8.CoroutineComponent) singletonComponent.coroutineComponentProvider.get();
        }
        // All injection happens before the platform's onCreate.
        super.onCreate();
    }
}
