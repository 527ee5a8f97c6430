/*
 * A coroutine lambda that enables or disables the RescheduleReceiver component of the given
 * context according to a Boolean. create copies the Boolean into a fresh instance's enabled field.
 * invoke builds that instance and runs invokeSuspend on it at once, which toggles the component
 * and returns Unit without ever suspending.
 */
package app.sync;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import continuation.Continuation;
import core.Unit;
import functions.Function2;
import lambdas.SuspendLambda;
import results.CoroutineUtils;
import suspension.CoroutineSingletons;
import workutil.ComponentToggler;

public final class RescheduleEnabler extends SuspendLambda implements Function2 {
    public boolean enabled;
    public final Context context;

    public RescheduleEnabler(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        RescheduleEnabler lambda = new RescheduleEnabler(this.context, continuation);
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        lambda.enabled = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.checkResult(result);
        boolean enabled = this.enabled;
        ComponentToggler.setEnabled(this.context, RescheduleReceiver.class, enabled);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean flag = (Boolean) value;
        flag.booleanValue();
        // A new instance is made on every call, so the enabled field of this instance never
        // changes.
        RescheduleEnabler lambda = (RescheduleEnabler) create((Continuation) continuation, flag);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
