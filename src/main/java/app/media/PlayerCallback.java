/*
 * Session observer that forwards manager callbacks to the view model. Both state callbacks first
 * store the new ServiceState on the view model, and then, like onSessionsChanged, launch a
 * SessionsUpdate coroutine in the view model's scope carrying the new session list.
 */
package app.media;

import concurrency.Launcher;

import java.util.List;

public final class PlayerCallback implements support.SessionObserver {
    public final MediaSessionViewModel viewModel;

    public PlayerCallback(MediaSessionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSessionsChanged(List sessions) {
        MediaSessionViewModel viewModel = this.viewModel;
        Launcher.launch((scopes.ContextScope) viewModel.scope, null, null, new SessionsUpdate(viewModel, sessions, null), 3);
    }

    @Override
    public final void onStateChanged(sessions.ServiceState state, List list) {
        // Unlike onStateUpdated, this path stores the state without checking it first.
        this.viewModel.state = state;
        this.onSessionsChanged(list);
    }

    @Override
    public final void onStateUpdated(sessions.ServiceState state, List list) {
        runtime.Checks.checkParameter(state, "state");
        this.viewModel.state = state;
        this.onSessionsChanged(list);
    }
}
