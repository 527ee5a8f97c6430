/*
 * Resume frame for processor.processActions. Between suspensions it keeps the notification, action
 * and category lists, a Closeable stream and a finished flag. invokeSuspend records the resumed
 * value, sets the sign bit of state and calls processActions again with this frame.
 */
package app.media2;

import java.io.Closeable;
import java.util.List;

import suspending.SuspendFrame;

public final class NotificationProcessingContinuation extends SuspendFrame {
    public List actions;
    public List categories;
    public boolean finished;
    public List notifications;
    public final NotificationActionProcessor processor;
    public Object result;
    public int state;
    public Closeable stream;

    public NotificationProcessingContinuation(NotificationActionProcessor processor, SuspendFrame continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.processor.processActions(null, null, null, false, this);
    }
}
