/*
 * Foreground service that owns the volume-key controller. onCreate goes foreground, builds a
 * KeyController from the injected collaborators, starts media session monitoring and the
 * notification updater, and registers a local receiver for the five ACTIONS; onDestroy tears these
 * down. Each onStartCommand reads the enabled preference. If it is set, the service broadcasts
 * SETUP_CONNECTION, releases the current session and enables the controller when the screen is not
 * locked; otherwise it broadcasts CLOSE_CONNECTION and stops itself. The accessibility service
 * binds here and reaches the controller through ControllerAidlStub.
 */
package app.zaldevik.volumee.services;

import keys.KeyController;

import prefs.PreferenceManager;

import app.media.control.PlaybackMonitor;
import app.media.control.VolumeController;

import app.media2.MediaPlayerControls;

import app.broadcast.ControllerCommandReceiver;
import app.broadcast.ScreenStateMonitor;
import app.broadcast.VolumeSession;

import app.clicks.events.MediaKeyHandler;

import app.notification2.NotificationHelper;
import notifications.NotificationUpdater;

import permissions.PermissionManager;

import app.press.ActionEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import keys.AccessibilityKeyEventsInterpreter;

import support.AndroidCompatExtras;
import support.ControllerAidlStub;
import support.MediaSessionMonitor;
import support.MonitorState;
import support.ServiceBase;

import R7.j_2;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.ui.SplashActivity;

import b8.y_2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.J1_2;

import kotlinx.coroutines.Dispatchers;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

public final class VolumeKeyControllerService extends ServiceBase {
    /**
     * Command actions accepted by dispatchReceiver through LocalBroadcastManager, so only senders
     * inside this process reach it.
     */
    public static final List ACTIONS = C1_2.Q(new String[]{"START_MEDIA_SESSION_MANAGER", "START_CONTROLLER", "RESTART_CONTROLLER", "DESTROY_CONTROLLER", "DESTROY_SERVICE"});
    public AccessibilityKeyEventsInterpreter keyEventInterpreter;
    public ScreenStateMonitor deviceState;
    public PreferenceManager preferenceManager;
    public PlaybackMonitor volumeProviderButtonEventUseCase;
    public PermissionManager permissionManager;
    public CoroutineDispatcher mainDispatcher;
    public MediaKeyHandler buttonClickTypeDetector;
    public VolumeController reactForButtonClickUseCase;
    public NotificationHelper notificationHelper;
    public MediaPlayerControls mediaUtils;
    public MediaSessionMonitor mediaSessionManager;
    public KeyController keyController;
    /**
     * Registered at the end of onCreate and unregistered first in onDestroy.
     */
    public final ControllerCommandReceiver dispatchReceiver = new ControllerCommandReceiver(this);
    /**
     * The same stub instance is returned by onBind for every client.
     */
    public final ControllerAidlStub controllerInterface = new ControllerAidlStub(this);

    /**
     * Tears down the controller's VolumeSession and framework MediaSession and nulls both;
     * remember true saves the session's current volume index into restoredVolume, and false clears
     * it.
     */
    public final void releaseController(boolean remember) {
        KeyController controller = this.keyController;
        if (controller == null) {
            j_2.m("keyController");
            throw null;
        }
        VolumeSession session = (VolumeSession) controller.volumeSession;
        if (session != null) {
            ActionEvent lastPress = session.getLastEvent();
            // The session is reset only when no press is recorded (the elapsed time counts as
            // Long.MAX_VALUE) or the last press is at least 2000 ms old; for example, a press at
            // 10 000 ms checked at 11 500 ms gives 1 500, so the session is not reset.
            if ((lastPress != null ? SystemClock.elapsedRealtime() - lastPress.getTimestamp() : Long.MAX_VALUE) >= 2000L) {
                session.reset();
            }
            controller.restoredVolume = remember ? Integer.valueOf(session.getVolumeIndex()) : null;
            // The volume receiver is removed through a LocalBroadcastManager for the session's own
            // context, and then the session is detached from the controller.
            LocalBroadcastManager.getInstance(session.getContext()).unregisterReceiver(session.getVolumeReceiver());
            session.setController(null);
            y_2.g(session.getScope());
        }
        // Both fields are nulled even when already absent, so a second call skips the teardown,
        // although activeCount still drops while it is above zero.
        controller.volumeSession = null;
        MediaSession frameworkSession = controller.mediaSession;
        if (frameworkSession != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt == 27) {
                // On API 27 the pending callbacks of the session handler are cleared through reflection
                try {
                    Field declaredField = frameworkSession.getClass().getDeclaredField("mCallback");
                    declaredField.setAccessible(true);
                    Handler handler = (Handler) declaredField.get(frameworkSession);
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                } catch (Exception ignored) {}
            }
            // The callback is cleared before release, so it no longer receives session events.
            frameworkSession.setCallback(null);
            frameworkSession.release();
        }
        controller.mediaSession = null;
        // activeCount is static, shared by every KeyController, and never goes below zero: 1
        // becomes 0, and 0 stays 0.
        int count = KeyController.activeCount;
        if (count > 0) {
            count--;
            KeyController.activeCount = count;
        }
    }

    /**
     * Tries to run in the foreground with the main notification under id 9849; any caught
     * Exception ends in stopSelf.
     */
    public final void showForegroundNotification() {
        Bitmap icon = null;
        Notification notification;
        try {
            NotificationHelper notifications = this.notificationHelper;
            if (notifications != null) {
                notification = notifications.buildMainNotification();
                startForeground(9849, notification);
            } else {
                j_2.m("notificationsManager");
                throw null;
            }
        } catch (Exception e) {
            // A fallback notification is posted only on API 31 and later, and only for a
            // foreground-start-not-allowed failure; other failures just stop the service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && AndroidCompatExtras.isForegroundServiceStartNotAllowed(e)) {
                // The service may not start in the foreground now, so the user is told instead
                NotificationHelper notifications2 = this.notificationHelper;
                if (notifications2 != null) {
                    // createMainChannel is called before the builder targets "MaintenanceChannel",
                    // and the result is posted under id 9854, separate from the foreground id.
                    notifications2.createMainChannel();
                    Context context = notifications2.context;
                    int requestCode = 0;
                    Intent action = new Intent(context, SplashActivity.class);
                    // Request code 0.
                    PendingIntent activity = PendingIntent.getActivity(context, requestCode, action, PendingIntent.FLAG_IMMUTABLE);
                    int r = R.drawable.ic_launcher;
                    Drawable drawable = context.getDrawable(r);
                    // Without the launcher drawable, the large icon stays null.
                    if (drawable != null) {
                        icon = J1_2.j(drawable);
                    }
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "MaintenanceChannel");
                    builder.setSmallIcon(R.drawable.ic_tile);
                    builder.setLargeIcon(icon);
                    builder.setContentTitle(context.getString(R.string.led_error_title));
                    builder.setContentText(context.getString(R.string.led_error_message));
                    builder.setContentIntent(activity);
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.bigText(context.getString(R.string.led_error_message));
                    builder.setStyle(style);
                    // High priority with all defaults and auto-cancel: the notification alerts,
                    // opens SplashActivity on tap and is then dismissed.
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    builder.setDefaults(NotificationCompat.DEFAULT_ALL);
                    builder.setShowWhen(true);
                    builder.setAutoCancel(true);
                    notification = builder.build();
                    j_2.e(notification, "build(...)");
                    notifications2.getNotificationManager().notify(9854, notification);
                } else {
                    j_2.m("notificationsManager");
                    throw null;
                }
            }
            // Reached for every caught exception, whether or not the fallback notification was
            // posted.
            stopSelf();
        }
    }

    /**
     * Needs mediaSession.sessionManager set first, as onCreate does, or it throws
     * IllegalStateException. Without the permission it records MISSING_PERMISSIONS; while the
     * state is already ACTIVE it does nothing, so repeated calls add no second listener.
     */
    public final void startSessionMonitoring() {
        MediaSessionMonitor mediaSession = this.mediaSessionManager;
        List list = null;
        if (mediaSession != null) {
            if (mediaSession.sessionManager == null) {
                throw new IllegalStateException("Not initialized yet!");
            }
            if (!mediaSession.permissionManager.permissionGranted) {
                mediaSession.setState(MonitorState.MISSING_PERMISSIONS);
                return;
            }
            MonitorState state = mediaSession.state;
            MonitorState active = MonitorState.ACTIVE;
            if (state != active) {
                try {
                    // getActiveSessions is keyed to the MyNotificationListener component, which
                    // needs notification access; without that access the call throws
                    // SecurityException.
                    ComponentName name = new ComponentName(mediaSession.context, MyNotificationListener.class);
                    MediaSessionManager manager = mediaSession.sessionManager;
                    // The current sessions are loaded first, so the monitor has them before the
                    // listener reports later changes.
                    mediaSession.updateSessions(manager != null ? manager.getActiveSessions(name) : list);
                    MediaSessionManager manager2 = mediaSession.sessionManager;
                    if (manager2 != null) {
                        // The state becomes ACTIVE only when the manager is present; a
                        // SecurityException is logged and leaves the state as it was.
                        mediaSession.setState(active);
                        manager2.addOnActiveSessionsChangedListener(mediaSession.sessionsListener, name);
                        return;
                    }
                } catch (SecurityException e) {
                    Log.w("VolumeKeyControllerService", Log.getStackTraceString(e));
                }
            }
            return;
        }
        j_2.m("mediaSessionManager");
        throw null;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.controllerInterface;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Foreground status is requested before anything else is set up.
        showForegroundNotification();
        VolumeController volumeController = this.reactForButtonClickUseCase;
        if (volumeController != null) {
            // These two flags on the shared VolumeController are set on every service creation,
            // before the KeyController receives it.
            volumeController.legacyVolumeEnabled = false;
            if (volumeController != null) {
                volumeController.mediaRouter.adaptiveEnabled = true;
                Context context = getApplicationContext();
                j_2.e(context, "getApplicationContext(...)");
                MediaKeyHandler mediaKeyHandler = this.buttonClickTypeDetector;
                if (mediaKeyHandler != null) {
                    PlaybackMonitor volumeProviderButtonEventUseCase2 = this.volumeProviderButtonEventUseCase;
                    if (volumeProviderButtonEventUseCase2 != null) {
                        VolumeController volumeController2 = this.reactForButtonClickUseCase;
                        if (volumeController2 != null) {
                            CoroutineDispatcher dispatcher = this.mainDispatcher;
                            if (dispatcher != null) {
                                MediaPlayerControls mediaPlayerControls = this.mediaUtils;
                                if (mediaPlayerControls != null) {
                                    // A fresh KeyController is built on each onCreate from the
                                    // injected pieces; onStartCommand and releaseController
                                    // dereference it, so they rely on onCreate having run first.
                                    KeyController controller = new KeyController();
                                    controller.context = context;
                                    controller.clickTypeDetector = mediaKeyHandler;
                                    controller.volumeProviderButtonEventUseCase = volumeProviderButtonEventUseCase2;
                                    controller.reactForButtonClickUseCase = volumeController2;
                                    controller.mainDispatcher = dispatcher;
                                    controller.mediaUtils = mediaPlayerControls;
                                    this.keyController = controller;
                                    MediaSessionMonitor mediaSession = this.mediaSessionManager;
                                    if (mediaSession != null) {
                                        // The system session service is fetched only when the
                                        // field is empty. If the cast fails, the field stays null
                                        // and startSessionMonitoring throws IllegalStateException.
                                        if (mediaSession.sessionManager == null) {
                                            Object systemService = mediaSession.context.getSystemService("media_session");
                                            mediaSession.sessionManager = systemService instanceof MediaSessionManager ? (MediaSessionManager) systemService : null;
                                        }
                                        startSessionMonitoring();
                                        NotificationHelper notifications = this.notificationHelper;
                                        if (notifications != null) {
                                            // Any earlier notification scope is passed to y_2.g. A
                                            // new scope built on a fresh job and the main
                                            // dispatcher then replaces it, and NotificationUpdater
                                            // is launched in that scope through y_2.w.
                                            CoroutineScope previousScope = notifications.scope;
                                            if (previousScope != null) {
                                                y_2.g(previousScope);
                                            }
                                            CompletableJob job = y_2.c();
                                            y_2.w(notifications.scope = y_2.b(job.plus(Dispatchers.getMain())), null, null, new NotificationUpdater(notifications, null), 3);
                                            IntentFilter intentFilter = new IntentFilter();
                                            Iterator i = ACTIONS.iterator();
                                            while (i.hasNext()) {
                                                intentFilter.addAction((String) i.next());
                                            }
                                            // Registration comes last; from this point, local
                                            // broadcasts carrying the ACTIONS reach
                                            // dispatchReceiver.
                                            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.dispatchReceiver, intentFilter);
                                            return;
                                        }
                                        j_2.m("notificationsManager");
                                        throw null;
                                    }
                                    j_2.m("mediaSessionManager");
                                    throw null;
                                }
                                j_2.m("mediaUtils");
                                throw null;
                            }
                            j_2.m("mainDispatcher");
                            throw null;
                        }
                        j_2.m("reactForButtonClickUseCase");
                        throw null;
                    }
                    j_2.m("volumeProviderButtonEventUseCase");
                    throw null;
                }
                j_2.m("buttonClickTypeDetector");
                throw null;
            }
            j_2.m("reactForButtonClickUseCase");
            throw null;
        }
        j_2.m("reactForButtonClickUseCase");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The receiver is removed before teardown, so no command runs against a released
        // controller.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.dispatchReceiver);
        // false, so no volume is kept in restoredVolume.
        releaseController(false);
        MediaSessionMonitor mediaSession = this.mediaSessionManager;
        if (mediaSession != null) {
            // After deactivate(false), clearing sessionManager makes startSessionMonitoring throw
            // until onCreate fetches the service again.
            mediaSession.deactivate(false);
            mediaSession.sessionManager = null;
            // The service's own click detector and the interpreter's detector are stopped the same
            // way: both scopes go to y_2.g, followed by release and the timeout's cancel.
            MediaKeyHandler mediaKeyHandler = this.buttonClickTypeDetector;
            if (mediaKeyHandler != null) {
                y_2.g(mediaKeyHandler.scope);
                y_2.g(mediaKeyHandler.settings.scope);
                mediaKeyHandler.release();
                mediaKeyHandler.timeout.cancel(null);
                AccessibilityKeyEventsInterpreter accessibilityKeyEventsInterpreter = this.keyEventInterpreter;
                if (accessibilityKeyEventsInterpreter != null) {
                    MediaKeyHandler interpreterDetector = (MediaKeyHandler) accessibilityKeyEventsInterpreter.clickTypeDetector;
                    y_2.g(interpreterDetector.scope);
                    y_2.g(interpreterDetector.settings.scope);
                    interpreterDetector.release();
                    interpreterDetector.timeout.cancel(null);
                    ((PlaybackMonitor) accessibilityKeyEventsInterpreter.buttonEventUseCase).deactivate();
                    ((VolumeController) accessibilityKeyEventsInterpreter.reactUseCase).deactivate();
                    // The interpreter's playback monitor and volume controller have just been
                    // deactivated; its scope goes to y_2.g, and the service's injected monitor and
                    // controller follow below.
                    y_2.g(accessibilityKeyEventsInterpreter.scope);
                    NotificationHelper notifications = this.notificationHelper;
                    if (notifications != null) {
                        CoroutineScope notificationScope = notifications.scope;
                        if (notificationScope != null) {
                            y_2.g(notificationScope);
                        }
                        // The field is nulled so the next onCreate finds no earlier scope to pass
                        // to y_2.g.
                        notifications.scope = null;
                        // Cancels the notification posted under id 9847.
                        notifications.getNotificationManager().cancel(9847);
                        PlaybackMonitor volumeProviderButtonEventUseCase2 = this.volumeProviderButtonEventUseCase;
                        if (volumeProviderButtonEventUseCase2 != null) {
                            volumeProviderButtonEventUseCase2.deactivate();
                            VolumeController volumeController = this.reactForButtonClickUseCase;
                            if (volumeController != null) {
                                volumeController.deactivate();
                                return;
                            } else {
                                j_2.m("reactForButtonClickUseCase");
                                throw null;
                            }
                        } else {
                            j_2.m("volumeProviderButtonEventUseCase");
                            throw null;
                        }
                    } else {
                        j_2.m("notificationsManager");
                        throw null;
                    }
                } else {
                    j_2.m("accessibilityKeyEventsInterpreter");
                    throw null;
                }
            }
            j_2.m("buttonClickTypeDetector");
            throw null;
        }
        j_2.m("mediaSessionManager");
        throw null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            intent.getAction();
        }
        // Each start re-requests foreground status before acting on the preference.
        showForegroundNotification();
        PreferenceManager preferenceManager2 = this.preferenceManager;
        if (preferenceManager2 == null) {
            j_2.m("preferenceManager");
            throw null;
        } else if (preferenceManager2.isServiceEnabled()) {
            // Both broadcasts reach only receivers holding app.zaldevik.volumee.IPC, and their
            // actions match those VolumeKeyAccessibilityService registers for.
            sendBroadcast(new Intent("app.zaldevik.volumee.SETUP_CONNECTION"), "app.zaldevik.volumee.IPC");
            // Any previous session is dropped without remembering its volume before the controller
            // is re-enabled.
            releaseController(false);
            ScreenStateMonitor deviceState = this.deviceState;
            if (deviceState != null) {
                // The controller is enabled only while the screen is not locked, as reported by
                // ScreenStateMonitor.screenLocked.
                boolean screenOnOrUnlocked = !deviceState.screenLocked;
                KeyController controller = this.keyController;
                if (controller != null) {
                    controller.setEnabled(screenOnOrUnlocked);
                } else {
                    j_2.m("keyController");
                    throw null;
                }
            } else {
                j_2.m("deviceState");
                throw null;
            }
        } else {
            sendBroadcast(new Intent("app.zaldevik.volumee.CLOSE_CONNECTION"), "app.zaldevik.volumee.IPC");
            // When the service is disabled, it stops itself after closing the connection.
            stopSelf();
        }
        // 2 is START_NOT_STICKY, so the system does not recreate the service after killing it.
        return 2;
    }
}
