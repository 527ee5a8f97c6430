/*
 * Stateless marker event; INSTANCE is the only object, so identity comparison suffices.
 */
package mainmodel;

import events.MainEvent;

/** Open the notification-access settings. */
public final class VolumeEvent implements MainEvent {
    public static final VolumeEvent INSTANCE = new VolumeEvent();

    private VolumeEvent() {
    }
}
