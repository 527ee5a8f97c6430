/*
 * Exposes the platform MeasurementManager as suspend-style calls that take a Continuation and
 * return either a result or CoroutineSingletons.COROUTINE_SUSPENDED. Each public method forwards
 * to a static Impl method that takes the client explicitly. The working Impl methods wrap the
 * intercepted continuation in a CancellableTask, call prepare, pass the manager call a
 * DirectExecutor(0) and a ContinuationReceiver around the task, and then read task.getResult.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import checks.Equality;
import continuation.Continuation;
import core.Unit;
import coroutines.CancellableTask;
import coroutines.CoroutineLauncher;
import interception.Interceptors;
import intrinsics.CoroutineSingletons;
import receivers.ContinuationReceiver;

public abstract class MeasurementClient {
  public final MeasurementManager measurementManager;

  public MeasurementClient(MeasurementManager measurementManager) {
    // A null manager fails here, with "mMeasurementManager" as the parameter name, so every later
    // call can read measurementManager without a check.
    Equality.requireParameter(measurementManager, "mMeasurementManager");
    this.measurementManager = measurementManager;
  }

  public static Object registerWebSourcesImpl(MeasurementClient client, WebSourcesRequest registrationRequest, Continuation completion) {
    new CancellableTask(1, Interceptors.intercepted(completion)).prepare();
    MeasurementManager manager = client.measurementManager;
    throw null;
  }

  public static Object getApiStatusImpl(MeasurementClient client, Continuation completion) {
    CancellableTask task = new CancellableTask(1, Interceptors.intercepted(completion));
    task.prepare();
    // DirectExecutor(0) runs the callback on whichever thread the manager delivers it on, without
    // switching executors.
    MeasurementCompat.getMeasurementApiStatus(client.measurementManager, new DirectExecutor(0), new ContinuationReceiver(task));
    // The getResult value is returned unchanged, whereas registerSource and registerTrigger
    // replace any non-suspended result with Unit.
    Object result = task.getResult();
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    return result;
  }

  public static Object runWithContinuationImpl(MeasurementClient client, RegistrationRequest request, Continuation completion) {
    // A suspended launch is returned as the marker; any finished value becomes Unit.INSTANCE.
    Object result = CoroutineLauncher.runScoped(new RegistrationContinuation(client, null), completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public static Object registerSourceImpl(MeasurementClient client, Uri attributionSource, InputEvent inputEvent, Continuation completion) {
    CancellableTask task = new CancellableTask(1, Interceptors.intercepted(completion));
    task.prepare();
    MeasurementCompat.registerSource(client.measurementManager, attributionSource, inputEvent, new DirectExecutor(0), new ContinuationReceiver(task));
    Object result = task.getResult();
    // Only the suspension marker is passed up; a completed registration reports Unit.INSTANCE, so
    // callers learn nothing from the value beyond completion.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public static Object registerTriggerImpl(MeasurementClient client, Uri triggerRegistrationUri, Continuation completion) {
    CancellableTask task = new CancellableTask(1, Interceptors.intercepted(completion));
    task.prepare();
    // Same pattern as registerSourceImpl, without an InputEvent.
    MeasurementCompat.registerTrigger(client.measurementManager, triggerRegistrationUri, new DirectExecutor(0), new ContinuationReceiver(task));
    Object result = task.getResult();
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public static Object deleteRegistrationsImpl(MeasurementClient client, DeletionRequest request, Continuation completion) {
    new CancellableTask(1, Interceptors.intercepted(completion)).prepare();
    MeasurementManager manager = client.measurementManager;
    int unused = 6 ^ 0;
    throw null;
  }

  public static Object registerWebTriggerImpl(MeasurementClient client, WebTriggerRequest request, Continuation completion) {
    new CancellableTask(1, Interceptors.intercepted(completion)).prepare();
    MeasurementManager manager = client.measurementManager;
    throw null;
  }

  /**
   * Instance entry points only forward this to the static Impl methods.
   */
  public Object registerWebSources(WebSourcesRequest registrationRequest, Continuation completion) {
    return registerWebSourcesImpl(this, registrationRequest, completion);
  }

  public Object getApiStatus(Continuation completion) {
    return getApiStatusImpl(this, completion);
  }

  public Object runWithContinuation(RegistrationRequest request, Continuation completion) {
    return runWithContinuationImpl(this, request, completion);
  }

  public Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation completion) {
    return registerSourceImpl(this, attributionSource, inputEvent, completion);
  }

  public Object registerTrigger(Uri triggerRegistrationUri, Continuation completion) {
    return registerTriggerImpl(this, triggerRegistrationUri, completion);
  }

  public Object deleteRegistrations(DeletionRequest request, Continuation completion) {
    return deleteRegistrationsImpl(this, request, completion);
  }

  public Object registerWebTrigger(WebTriggerRequest request, Continuation completion) {
    return registerWebTriggerImpl(this, request, completion);
  }
}
