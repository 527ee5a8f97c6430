package events;

import app.ui.UiEvent;

import support.SessionEvent;

/** A click action ran on a player: the dashboard flashes that player's card. */
public final class SessionChanged implements UiEvent {
    public final SessionEvent session;

    public SessionChanged(SessionEvent session) {
        this.session = session;
    }
}
