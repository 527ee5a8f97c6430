/*
 * Resume frame for processor.processAction. invokeSuspend stores the resumed value in result, sets
 * the sign bit of state and calls processAction again with null arguments and this frame.
 */
package app.media2;

import suspending.SuspendFrame;

public final class ActionProcessingContinuation extends SuspendFrame {
    public Object result;
    public final NotificationActionProcessor processor;
    public int state;

    public ActionProcessingContinuation(NotificationActionProcessor processor, SuspendFrame continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.processor.processAction(null, null, null, false, this);
    }
}
