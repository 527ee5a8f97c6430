/*
 * Adapts a SourceFlow into a Flow by wrapping the downstream body in a TransformingCollector. The
 * variant picks the collector mode, and collection is delegated to the source.
 */
package app.billing;

import continuations.Continuation;

import datastore.SourceFlow;

import flow.Flow;
import flow.SuspendBody;

import lang.Unit;

import suspension.CoroutineSingletons;

public final class MappedFlow implements Flow {
    public final int variant;
    public final SourceFlow source;

    public MappedFlow(SourceFlow source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object collect(SuspendBody suspendBody, Continuation continuation) {
        int variant = this.variant;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Variant 0 uses collector mode 0; any other value, such as 5, uses mode 3.
        switch (variant) {
            case 0:
                Object outcome = this.source.collect(new TransformingCollector(suspendBody, 0), continuation);
                // The suspension marker is passed back so the caller also suspends; any other
                // outcome means collection finished, so Unit is returned.
                return outcome != coroutineSingletons ? Unit.INSTANCE : outcome;
            default:
                Object outcome2 = this.source.collect(new TransformingCollector(suspendBody, 3), continuation);
                return outcome2 != coroutineSingletons ? Unit.INSTANCE : outcome2;
        }
    }
}
