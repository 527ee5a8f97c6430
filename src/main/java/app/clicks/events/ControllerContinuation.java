/*
 * Continuation for MediaKeyHandler.runRepeated that keeps a transform function, several counters
 * and a result in public fields for runRepeated to use; resuming stores the value, flags the state
 * and re-enters runRepeated with a null second argument.
 */
package app.clicks.events;

import continuations.ContinuationImpl;
import functions.Function1;

public final class ControllerContinuation extends ContinuationImpl {
    public Function1 transform;
    public int label;
    public int index;
    public int size;
    public int savedIndex;
    public Object result;
    public int flags;
    public final MediaKeyHandler owner;

    public ControllerContinuation(MediaKeyHandler mediaKeyHandler, ContinuationImpl completion) {
        super(completion);
        this.owner = mediaKeyHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here the sign bit goes into flags rather than label, so label keeps whatever value it
        // held before resumption.
        this.flags |= Integer.MIN_VALUE;
        MediaKeyHandler mediaKeyHandler = this.owner;
        int i = 1 >> 0;
        return MediaKeyHandler.runRepeated(mediaKeyHandler, null, this);
    }
}
