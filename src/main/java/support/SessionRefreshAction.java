package support;

import android.content.ComponentName;
import android.media.session.MediaSessionManager;
import android.util.Log;

import app.zaldevik.volumee.services.MyNotificationListener;

import b8.CoroutineDispatcher;
import b8.CoroutineLauncher;

import C7.Unit;
import Q7.Function0;
import R7.Equality;
import X4.ActionRunner;

/**
 * Two deferred actions selected by kind. Kind 0 re-reads the active sessions into the monitor. Any
 * other kind returns the listener's dispatcher wrapped as a flow.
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
                    // Throws if the listener was used before injection set mediaSessionMonitor.
                    Equality.throwUninitializedPropertyAccessException("mediaSessionManager");
                    throw null;
                } else if (mediaSessionMonitor.permissionManager.permissionGranted) {
                    try {
                        ComponentName componentName = new ComponentName(mediaSessionMonitor.context, MyNotificationListener.class);
                        if (mediaSessionMonitor.sessionManager != null) {
                            mediaSessionManager = mediaSessionMonitor.sessionManager;
                        }
                        // With no session manager yet, null is passed in, which adds and removes
                        // nothing.
                        mediaSessionMonitor.updateSessions(mediaSessionManager != null ? mediaSessionManager.getActiveSessions(componentName) : null);
                    } catch (SecurityException e) {
                        Log.getStackTraceString(e);
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineDispatcher coroutineDispatcher = listener.dispatcher;
                if (coroutineDispatcher != null) {
                    return CoroutineLauncher.toFlow(ActionRunner.withDispatcher(coroutineDispatcher, CoroutineLauncher.defaultDispatcher()));
                }
                // Reached only when injection never set the dispatcher.
                Equality.throwUninitializedPropertyAccessException("dispatcher");
                throw null;
        }
    }
}
