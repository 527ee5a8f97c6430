package app.mediacontrols;

import base.Unit;

import snapshot.SuspendingFlow;

import continuations.Continuation;

import suspension.CoroutineSingletons;

import app.billing.TransformingCollector;

import flow.Flow;
import flow.SuspendBody;

/**
 * Wraps a flow and forwards each collection through a TransformingCollector whose kind depends on
 * mode.
 */
public final class ActionFlowCollector implements Flow {
    public final SuspendingFlow collector;
    public final int mode;

    public ActionFlowCollector(SuspendingFlow suspendingFlow, int i) {
        this.mode = i;
        this.collector = suspendingFlow;
    }

    @Override
    public final Object collect(SuspendBody suspendBody, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Mode 0 uses collector kind 1, and every other mode uses kind 4.
        switch (this.mode) {
            case 0:
                Object collect2 = this.collector.collect(new TransformingCollector(suspendBody, 1), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The suspended marker is passed through so the caller suspends too. Otherwise
                // collection has finished and Unit is returned.
                return collect2 == coroutineSingletons ? collect2 : unit;
            default:
                Object collect3 = this.collector.collect(new TransformingCollector(suspendBody, 4), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect3 == coroutineSingletons2 ? collect3 : unit;
        }
    }
}
