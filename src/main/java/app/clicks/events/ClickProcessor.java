/*
 * Flow collector whose emit behaviour is chosen by kind, every branch acting on the shared
 * MediaKeyHandler. Kind 0 takes a ResetSignal and resets the handler by cancelling its three jobs,
 * clearing press timestamps and stored events and releasing the wake lock. Kind 1 forwards each
 * ActionEvent to MediaKeyHandler.handleKeyEvent and passes on its suspension. Any other kind takes
 * a list of Action and rebuilds the handler's events list from the active ones.
 */
package app.clicks.events;

import flow.SuspendBody;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import collections.ListUtils;
import kotlinx.coroutines.Job;
import com.google.android.gms.internal.measurement.J1_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import checks.Equality;
import app.press.ActionEvent;
import trigger.Action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ClickProcessor implements SuspendBody {
    public final int kind;
    public final MediaKeyHandler owner;

    public ClickProcessor(MediaKeyHandler mediaKeyHandler, int kind) {
        this.kind = kind;
        this.owner = mediaKeyHandler;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object result;
        Object unit = Unit.INSTANCE;
        MediaKeyHandler mediaKeyHandler = this.owner;
        // kind is fixed at construction, so one instance always treats emitted values the same
        // way; a value of the wrong type fails the cast in its branch.
        switch (this.kind) {
            case 0:
                // The cast runs first, so an object that is not a ResetSignal throws
                // ClassCastException, while a ResetSignal not equal to INSTANCE reaches the else
                // branch.
                if (Equality.areEqual((ResetSignal) obj, ResetSignal.INSTANCE)) {
                    // Jobs are cancelled in the order backward, forward, pending, each through
                    // cancelJob.
                    for (Job job : ListUtils.listOf(new Job[]{mediaKeyHandler.backwardJob, mediaKeyHandler.forwardJob, mediaKeyHandler.pendingJob})) {
                        mediaKeyHandler.cancelJob(job);
                    }
                    // Both press timestamps and both stored events are cleared before the wake
                    // lock is released, so the next key event starts with no earlier press data.
                    mediaKeyHandler.downTimeMillis = null;
                    mediaKeyHandler.upTimeMillis = null;
                    mediaKeyHandler.lastDownEvent = null;
                    mediaKeyHandler.lastUpEvent = null;
                    mediaKeyHandler.releaseWakeLock();
                    return unit;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 1:
                result = MediaKeyHandler.handleKeyEvent(mediaKeyHandler, (ActionEvent) obj, continuation);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends as well;
                // any other result is replaced by Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return unit;
            default:
                // Any kind other than 0 and 1 lands here, and obj must then be a List of Action.
                Iterable<Action> iterable = (List) obj;
                ArrayList events = mediaKeyHandler.events;
                // Keeps only actions whose isActive() is true, in their original order. An empty
                // input list gives an empty list. Each emission replaces the previous list.
                events.clear();
                Collection activeActions = new ArrayList();
                for (Object next : iterable) {
                    if (((Action) next).isActive()) {
                        activeActions.add(next);
                    }
                }
                J1_2.H(events, (List) activeActions);
                return unit;
        }
    }
}
