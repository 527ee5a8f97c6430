/*
 * The callback contract for monitor observers: only onSessionsChanged is required, and both state
 * hooks fall back to it with the current session list.
 */
package support;

import java.util.List;

import R7.Equality;

public interface SessionObserver {

    void onSessionsChanged(List list);

    default void onEvent(SessionEvent sessionEvent) {
    }

    default void onStateChanged(MonitorState state, List list) {
        onSessionsChanged(list);
    }

    default void onStateUpdated(MonitorState state, List list) {
        Equality.checkNotNullParameter(state, "state");
        onSessionsChanged(list);
    }
}
