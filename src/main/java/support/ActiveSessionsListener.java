/*
 * Forwards the platform's active-sessions callback to the monitor, so every change in the session
 * list is handled by MediaSessionMonitor.updateSessions.
 */
package support;

import android.media.session.MediaSessionManager;

import java.util.List;

public final class ActiveSessionsListener implements MediaSessionManager.OnActiveSessionsChangedListener {

    public final MediaSessionMonitor manager;

    public ActiveSessionsListener(MediaSessionMonitor mediaSessionMonitor) {
        this.manager = mediaSessionMonitor;
    }

    @Override
    public final void onActiveSessionsChanged(List list) {
        manager.updateSessions(list);
    }
}
