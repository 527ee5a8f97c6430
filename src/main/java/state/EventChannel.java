package state;

import core.Disposable;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * The dashboard view model's event channel: messages for the screen that are not state, buffered
 * until read; closed when the view model is cleared.
 */
public final class EventChannel implements Disposable {
    public final Channel<Object> channel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);

    @Override
    public void dispose() {
        channel.close(null);
    }
}
