/*
 * Action carrying a selected ModeData, which is stored without a null check.
 */
package app.notifications.state;

import clicks.ModeData;

public final class ModeSelected implements Action {
    public final ModeData data;

    public ModeSelected(ModeData modeData) {
        this.data = modeData;
    }
}
