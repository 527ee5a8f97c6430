/*
 * Combines two Boolean flow values into one: kind 0 gives AND and any other kind gives OR. invoke
 * unpacks the two values and the continuation into a fresh instance and runs invokeSuspend on it
 * at once, so each pair is combined without suspending.
 */
package app.notification;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import lambdas.SuspendLambda;

import kotlin.Unit;

import results.CoroutineUtils;

public final class BooleanCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object>  {
    public final int kind;
    /**
     * Inputs copied in by invoke before invokeSuspend reads them; an instance built by the
     * constructor alone leaves both false.
     */
    public boolean first;
    public boolean second;

    public BooleanCombiner(int i, Continuation continuation, int kind) {
        super(i, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        boolean z2;

        switch (this.kind) {
        case 0:
            z = this.first;
            z2 = this.second;
            CoroutineUtils.throwOnFailure(obj);
            // For example, true and false give false here but true in the OR branch below.
            return Boolean.valueOf(z && z2);
        default:
            z = this.first;
            z2 = this.second;
            CoroutineUtils.throwOnFailure(obj);
            return Boolean.valueOf(z || z2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
        case 0:
            // Both inputs must be non-null Booleans, since a null would fail when unboxed. A fresh
            // instance per call means concurrent combinations never share first and second.
            boolean booleanValue = ((Boolean) obj).booleanValue();
            boolean booleanValue2 = ((Boolean) obj2).booleanValue();
            BooleanCombiner combiner = new BooleanCombiner(3, (Continuation) obj3, 0);
            combiner.first = booleanValue;
            combiner.second = booleanValue2;
            return combiner.invokeSuspend(Unit.INSTANCE);
        default:
            boolean promptNotificationCheckbox = ((Boolean) obj).booleanValue();
            boolean debugToastsCheckbox = ((Boolean) obj2).booleanValue();
            Continuation continuation = (Continuation) obj3;
            int mask = 7 | 3;
            BooleanCombiner combiner2 = new BooleanCombiner(3, continuation, 1);
            combiner2.first = promptNotificationCheckbox;
            combiner2.second = debugToastsCheckbox;
            return combiner2.invokeSuspend(Unit.INSTANCE);
        }
    }
}
