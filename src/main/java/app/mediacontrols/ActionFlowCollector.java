/*
 * Wraps an upstream Flow and, on each collect, hands it the downstream collector wrapped in a
 * TransformingCollector, so every upstream value passes through that wrapper before it reaches the
 * caller. The mode fixed at construction picks the wrapper's variant, and it is the only state
 * besides the upstream flow.
 */
package app.mediacontrols;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.billing.TransformingCollector;

import kotlinx.coroutines.flow.Flow;

public final class ActionFlowCollector implements Flow {
    public final Flow collector;
    public final int mode;

    public ActionFlowCollector(Flow suspendingFlow, int i) {
        this.mode = i;
        this.collector = suspendingFlow;
    }

    @Override
    public final Object collect(FlowCollector suspendBody, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Mode 0 selects TransformingCollector variant 1. Every other mode, not just 1, falls
        // through to variant 4.
        switch (this.mode) {
            case 0:
                Object collect2 = this.collector.collect(new TransformingCollector(suspendBody, 1), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // COROUTINE_SUSPENDED is passed back unchanged so the caller's coroutine suspends
                // too. Any other result means collection finished, so Unit is returned.
                return collect2 == coroutineSingletons ? collect2 : unit;
            default:
                Object collect3 = this.collector.collect(new TransformingCollector(suspendBody, 4), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect3 == coroutineSingletons2 ? collect3 : unit;
        }
    }
}
