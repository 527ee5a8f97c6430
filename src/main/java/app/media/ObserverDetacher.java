/*
 * Coroutine body that detaches the monitor's SessionListener from its session manager. It removes
 * the listener from the manager's observers collection, then returns the result of unregister on
 * it. invoke makes a fresh instance tied to the same monitor for each call and runs it immediately
 * with Unit.
 */
package app.media;

import results.ResultChecks;

public final class ObserverDetacher extends coroutines.SuspendingLambda implements functions.BinaryFunction {
    public final MediaSessionMonitor monitor;

   public ObserverDetacher(MediaSessionMonitor monitor, suspension.Resumable continuation) {
      super(2, continuation);
      this.monitor = monitor;
   }

   @Override
   public final suspension.Resumable create(suspension.Resumable continuation, Object receiver) {
      return new ObserverDetacher(this.monitor, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      concurrency.Scope coroutineScope = (concurrency.Scope) scope;
      return ((ObserverDetacher)this.create((suspension.Resumable)continuation, coroutineScope)).invokeSuspend(core.UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      markers.SuspendMarker suspended = markers.SuspendMarker.COROUTINE_SUSPENDED;
      ResultChecks.throwOnFailure(result);
      MediaSessionMonitor monitor = this.monitor;
      sessions.SessionManager manager = monitor.mediaSessionManager;
      app.notification.SessionListener observer = monitor.observer;
      // The listener is checked before the manager is touched, so neither removal step runs on a
      // failed check.
      runtime.Checks.checkParameter(observer, "observer");
      manager.observers.remove(observer);
      return monitor.mediaSessionManager.unregister(observer);
   }
}
