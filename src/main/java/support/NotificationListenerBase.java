/*
 * The base class for the notification-listener service, which fills its dependencies from the Hilt
 * component before the platform's onCreate runs. The component manager is created lazily and once.
 * onCreate then sets the listener's monitor, permission manager, application utilities and
 * dispatcher fields.
 */
package support;

import android.service.notification.NotificationListenerService;

import app.zaldevik.volumee.services.MyNotificationListener;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class NotificationListenerBase extends NotificationListenerService implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the locked recheck stops two threads from each creating one.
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
        // Injection runs only on the first onCreate, and the cast assumes this object is a
        // MyNotificationListener.
        if (!injected) {
            injected = true;
            di.RepositoryFactory component = (di.RepositoryFactory) generatedComponent();
            MyNotificationListener listener = (MyNotificationListener) this;
            di.SingletonCImpl singletonComponent = component.singletonComponent;
            listener.mediaSessionManager = (MediaSessionMonitor) singletonComponent.mediaSessionManager.get();
            listener.permissionManager = (permissions.PermissionManager) singletonComponent.permissionManager.get();
            listener.applicationUtils = (app.power.ApplicationUtils) singletonComponent.settingsManager.get();
            listener.dispatcher = (kotlinx.coroutines.CoroutineDispatcher) singletonComponent.defaultDispatcher.get();
        }
        super.onCreate();
    }
}
