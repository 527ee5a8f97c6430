/*
 * Runnable that makes one upload attempt for an event context. It first runs a delegate call on
 * the event store under the guard, then checks the active network. On a connected network it
 * uploads at once. When offline, or when a GuardException is thrown, it has the work scheduler
 * schedule attempt + 1. The completion callback runs in every case.
 */
package app.scheduler;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import contexts.EventContext;

import persistence.EventDatabase;
import persistence.EventRepository;

import sync.GuardException;
import sync.LockGuard;

import tasks.DelegateCall;

public final class ConnectivityRetryTask implements Runnable {
    public final int attempt;
    public final EventContext event;
    public final Runnable onComplete;
    public final SchedulerOwner owner;

    public ConnectivityRetryTask(SchedulerOwner schedulerOwner, EventContext event, int attempt, Runnable onComplete) {
        this.owner = schedulerOwner;
        this.event = event;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int attempt = this.attempt;
        Runnable runnable = this.onComplete;
        EventContext event = this.event;
        SchedulerOwner schedulerOwner = this.owner;
        LockGuard guard = schedulerOwner.guard;
        try {
            EventRepository store = schedulerOwner.eventStore;
            ((EventDatabase) guard).runGuarded(new DelegateCall(3, store));
            // getActiveNetworkInfo returns null when no network is active, so null counts as
            // offline.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) schedulerOwner.context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                ((EventDatabase) guard).runGuarded(new RetryCallback(schedulerOwner, event, attempt));
            } else {
                schedulerOwner.upload(event, attempt);
            }
        } catch (GuardException unused) {
            // Any GuardException thrown inside the try lands here and reschedules with the next
            // attempt number instead of retrying in this run.
            schedulerOwner.workScheduler.schedule(event, attempt + 1, false);
        } finally {
            // Placed in finally so the caller's completion runs even when scheduling or the upload
            // throws.
            runnable.run();
        }
    }
}
