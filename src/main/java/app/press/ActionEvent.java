/*
 * Read-only view of a key event: its action, its origin and its timestamp.
 */
package app.press;

import java.util.UUID;

public abstract class ActionEvent {
    public abstract KeyAction getActionType();

    public abstract UUID getOriginId();

    public abstract long getTimestamp();
}
