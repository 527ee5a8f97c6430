/*
 * Coroutine body started by PartialStateHolder.launchPartialUpdate that runs the holder's current
 * state through its policy once per partial-state argument and stores the result.
 */
package app.state;

import results.CoroutineUtils;

import kotlin.Unit;

import lambdas.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class PartialStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PartialStateHolder holder;
    public final Object[] partialState;

    public PartialStateUpdate(PartialStateHolder partialStateHolder, Object[] objArr, Continuation continuation) {
        super(2, continuation);
        this.holder = partialStateHolder;
        this.partialState = objArr;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new PartialStateUpdate(this.holder, this.partialState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PartialStateUpdate partialStateUpdate = (PartialStateUpdate) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend makes no suspending call here, so it runs to the end inside invoke and
        // Unit is returned.
        partialStateUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        PartialStateHolder partialStateHolder = this.holder;
        Object currentValue = partialStateHolder.getCurrentValue();
        Object[] objArr = this.partialState;
        // Worked example: state S0 with arguments [a, b] gives policy(policy(S0, a), b), with
        // getPolicy fetched again at each step; an empty array writes S0 back unchanged.
        for (Object obj2 : objArr) {
            currentValue = partialStateHolder.getPolicy().invoke(currentValue, obj2);
        }
        // A single write at the end, so intermediate states never reach the state data.
        partialStateHolder.getStateData().i(currentValue);
        return Unit.INSTANCE;
    }
}
