package policy;

import app.media.control.PlaybackMonitor;

import device.DeviceState;

import prefs.PreferenceManager;

/**
 * Decides with ControllerAidlStub whether a volume key event from the accessibility service is
 * taken: not during a call, only while the service is enabled, not with the screen on in the
 * screen-off-only mode, and only while a player the user selected has a media session
 * (canHandle); otherwise the key keeps its normal meaning.
 */
public final class KeyHandlingPolicy {
    public final DeviceState deviceState;
    public final PreferenceManager preferenceManager;
    public final PlaybackMonitor playbackMonitor;

    public KeyHandlingPolicy(DeviceState deviceState, PreferenceManager preferenceManager, PlaybackMonitor playbackMonitor) {
        this.deviceState = deviceState;
        this.preferenceManager = preferenceManager;
        this.playbackMonitor = playbackMonitor;
    }

    public final boolean canHandle() {
        return this.playbackMonitor.hasMatchingPlayers();
    }
}
