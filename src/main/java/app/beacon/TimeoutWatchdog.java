/*
 * Watchdog thread that starts itself and waits on a one-count latch for up to timeoutMillis. If
 * nothing counts the latch down in time, it calls finish on the target and sets timedOut. The
 * target is held only weakly, so if it has been collected nothing is finished and timedOut stays
 * false.
 */
package app.beacon;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
   
   public boolean timedOut;
   public final WeakReference targetRef;
   public final long timeoutMillis;
   public final CountDownLatch latch;
   
   public TimeoutWatchdog(ServiceBase target, long timeoutMillis) {
      targetRef = new WeakReference(target);
      this.timeoutMillis = timeoutMillis;
      // Callers signal completion with a single countDown, which releases the wait before the
      // timeout.
      latch = new CountDownLatch(1);
      timedOut = false;
      // The thread starts inside the constructor, so the timeout period begins as soon as the
      // object exists.
      this.start();
   }
   
   // finishes the target if the latch is not counted down in time or the wait is interrupted
   @Override
   public final void run() {
      Reference ref = targetRef;
      
      try {
         if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
            ServiceBase target = (ServiceBase) ref.get();
            
            if (target != null) {
               target.finish();
               timedOut = true;
            }
         }
         
      } catch (InterruptedException e) {
         ServiceBase target = (ServiceBase) ref.get();
         
         if (target != null) {
            target.finish();
            timedOut = true;
         }
      }
      
   }
}
