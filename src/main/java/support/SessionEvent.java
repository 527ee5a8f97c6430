/*
 * An immutable pair of a session's controller and the action to apply to it, delivered to
 * observers through onEvent.
 */
package support;

import android.media.session.MediaController;

import trigger.ActionType;

public final class SessionEvent {
    public final MediaController controller;
    public final ActionType action;

    public SessionEvent(MediaController mediaController, ActionType trigger) {
        controller = mediaController;
        action = trigger;
    }
}
