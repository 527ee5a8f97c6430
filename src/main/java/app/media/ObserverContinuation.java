/*
 * Holds the resume state for the monitor's observeSessions suspend call: it stores the delivered
 * result, sets label's high bit, and re-enters observeSessions with itself.
 */
package app.media;

public final class ObserverContinuation extends coroutines.ContinuationBase {
    public Object result;
    public int label;
    public final MediaSessionMonitor monitor;

   public ObserverContinuation(MediaSessionMonitor monitor, coroutines.ContinuationBase continuation) {
      super(continuation);
      this.monitor = monitor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.monitor.observeSessions(this);
   }
}
