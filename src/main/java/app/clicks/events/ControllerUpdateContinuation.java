/*
 * Continuation for MediaKeyHandler.handleKeyEvent; resuming records the delivered value, sets the
 * sign bit of label and re-enters handleKeyEvent on the same handler.
 */
package app.clicks.events;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class ControllerUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaKeyHandler owner;

    public ControllerUpdateContinuation(MediaKeyHandler mediaKeyHandler, Continuation continuation) {
        super(continuation);
        this.owner = mediaKeyHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // A null event is passed on every resumption, because this object holds no event of its
        // own.
        return MediaKeyHandler.handleKeyEvent(this.owner, null, this);
    }
}
