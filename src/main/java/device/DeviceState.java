package device;

import app.power.ApplicationUtils;

/**
 * What the device is doing, as far as volume key handling cares: a call blocks the handling
 * (the keys must change the call volume), and the screen decides the activation mode.
 */
public final class DeviceState {
    public final ApplicationUtils applicationUtils;

    public DeviceState(ApplicationUtils applicationUtils) {
        this.applicationUtils = applicationUtils;
    }

    /** True during a phone or VoIP call. */
    public final boolean isBlocked() {
        return this.applicationUtils.isInCall();
    }

    public final boolean isScreenOn() {
        return this.applicationUtils.isScreenInteractive();
    }
}
