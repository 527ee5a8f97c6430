/*
 * Groups one-line static bridges to newer platform APIs (MeasurementManager, BroadcastOptions,
 * JobScheduler namespaces and WindowInsets types), each forwarding its arguments to the framework
 * call unchanged.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.app.BroadcastOptions;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.InputEvent;
import android.view.WindowInsets;

public abstract class MeasurementCompat {
  public static int systemOverlaysMask() {
    return WindowInsets.Type.systemOverlays();
  }

  public static MeasurementManager obtainMeasurementManager(Context context) {
    return MeasurementManager.get(context);
  }

  /**
   * Unchecked cast: any object that is not a MeasurementManager throws ClassCastException.
   */
  public static MeasurementManager castMeasurementManager(Object obj) {
    return (MeasurementManager) obj;
  }

  public static BroadcastOptions makeBasicBroadcastOptions() {
    return BroadcastOptions.makeBasic();
  }

  /**
   * setShareIdentityEnabled returns the options for chaining, so the result can go straight into
   * broadcastOptionsToBundle.
   */
  public static BroadcastOptions enableShareIdentity(BroadcastOptions options) {
    return options.setShareIdentityEnabled(true);
  }

  /**
   * Returns a scheduler limited to the "androidx.work.systemjobscheduler" namespace, so jobs
   * scheduled or queried through it stay separate from the default namespace.
   */
  public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
    return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
  }

  public static Bundle broadcastOptionsToBundle(BroadcastOptions options) {
    return options.toBundle();
  }

  public static Class getMeasurementManagerClass() {
    return MeasurementManager.class;
  }

  public static void getMeasurementApiStatus(MeasurementManager manager, DirectExecutor executor, OutcomeReceiver callback) {
    manager.getMeasurementApiStatus(executor, callback);
  }

  public static void registerTrigger(MeasurementManager manager, Uri triggerRegistrationUri, DirectExecutor executor, OutcomeReceiver callback) {
    manager.registerTrigger(triggerRegistrationUri, executor, callback);
  }

  public static void registerSource(MeasurementManager manager, Uri attributionSource, InputEvent inputEvent, DirectExecutor executor, OutcomeReceiver callback) {
    manager.registerSource(attributionSource, inputEvent, executor, callback);
  }

  /**
   * Passes null as the receiver permission, so no permission is required of receivers; the options
   * Bundle can come from broadcastOptionsToBundle.
   */
  public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
    context.sendBroadcast(intent, null, options);
  }
}
