package relay;

import app.keys.KeyEventChannel;

/** Hands the accessibility service's key events to the click detector's channel. */
public final class KeyEventRelay {
    public final KeyEventChannel channel;

    public KeyEventRelay(KeyEventChannel channel) {
        this.channel = channel;
    }
}
