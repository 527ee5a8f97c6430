/*
 * Deferred actions for MyNotificationListener that read the fields injected into it. Each branch
 * throws if the field it needs was never set, and kind 0 does nothing when the permission flag is
 * off.
 */
package support;

import android.content.ComponentName;
import android.media.session.MediaSessionManager;
import android.util.Log;

import app.zaldevik.volumee.services.MyNotificationListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import R7.Equality;

/**
 * Two deferred actions selected by kind. Kind 0 re-reads the active sessions into the monitor. Any
 * other kind builds the listener's coroutine scope on its dispatcher.
 */
public final class SessionRefreshAction implements Function0 {

    public final int kind;

    public final MyNotificationListener listener;

    public SessionRefreshAction(MyNotificationListener listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MediaSessionMonitor mediaSessionMonitor = listener.mediaSessionManager;
                MediaSessionManager mediaSessionManager = null;
                if (mediaSessionMonitor == null) {
                    Equality.throwUninitializedPropertyAccessException("mediaSessionManager");
                    throw null;
                } else if (mediaSessionMonitor.permissionManager.permissionGranted) {
                    try {
                        ComponentName componentName = new ComponentName(mediaSessionMonitor.context, MyNotificationListener.class);
                        // A null sessionManager leads to updateSessions(null), which still runs
                        // the permission check but registers and unregisters nothing.
                        if (mediaSessionMonitor.sessionManager != null) {
                            mediaSessionManager = mediaSessionMonitor.sessionManager;
                        }
                        mediaSessionMonitor.updateSessions(mediaSessionManager != null ? mediaSessionManager.getActiveSessions(componentName) : null);
                    } catch (SecurityException e) {
                        Log.w("MyNotificationListener", Log.getStackTraceString(e));
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineDispatcher coroutineDispatcher = listener.dispatcher;
                if (coroutineDispatcher != null) {
                    // SupervisorJob stops one failing child from cancelling the others in the
                    // scope, and the dispatcher must be injected before this runs.
                    return CoroutineScopeKt.CoroutineScope(coroutineDispatcher.plus(SupervisorKt.SupervisorJob(null)));
                }
                Equality.throwUninitializedPropertyAccessException("dispatcher");
                throw null;
        }
    }
}
