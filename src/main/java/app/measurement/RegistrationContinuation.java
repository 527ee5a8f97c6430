/*
 * A two-argument SuspendLambda that runWithContinuationImpl launches for a MeasurementClient;
 * create and invoke build fresh instances bound to the same client before running invokeSuspend.
 */
package app.measurement;

import continuation.Continuation;
import core.Unit;
import coroutine.SuspendLambda;
import coroutines.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import support.CoroutineUtils;

public final class RegistrationContinuation extends SuspendLambda implements Function2 {
  /**
   * Set only by create, from the value it receives; invokeSuspend reads it back as a
   * CoroutineScope.
   */
  public Object scope;
  public final MeasurementClient client;

  public RegistrationContinuation(MeasurementClient measurementClient, Continuation continuation) {
    super(2, continuation);
    this.client = measurementClient;
  }

  @Override
  public final Continuation create(Continuation continuation, Object value) {
    RegistrationContinuation registration = new RegistrationContinuation(this.client, continuation);
    registration.scope = value;
    return registration;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // The incoming result goes through CoroutineUtils.checkResult before the scope is read.
    CoroutineUtils.checkResult(result);
    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
    throw null;
  }

  @Override
  public final Object invoke(Object value, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) value;
    ((RegistrationContinuation) create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    throw null;
  }
}
