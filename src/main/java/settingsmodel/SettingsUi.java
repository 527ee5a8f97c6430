package settingsmodel;

import core.Disposable;

import state.EventChannel;

/** The settings view model's event channel (messages that are not state), closed when it is cleared. */
public final class SettingsUi implements Disposable {
    public final EventChannel channel = new EventChannel();

    @Override
    public void dispose() {
        channel.dispose();
    }
}
