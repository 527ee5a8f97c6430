/*
 * Stores one state value for subclasses that start and stop their own tracking and supply an
 * initial state. The state is read and replaced only under the lock object. Listeners are kept in
 * insertion order. When setState sees a new value, it hands the listener list and the tracker to a
 * runnable on the task executor's main thread executor.
 */
package app.network;

import support.MainThreadExecutor;

import collections.CollectionsUtilKt;

import checks.Equality;

import tasks.TaskExecutor;

import dispatch.ConstraintTrackerRunnable;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker {

    public final java.lang.Object lock;
    public java.lang.Object state;

    public final Context appContext;

    public final LinkedHashSet listeners;

    public final TaskExecutor taskExecutor;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        Context applicationContext = context.getApplicationContext();
        Equality.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
        this.lock = new java.lang.Object();
        this.listeners = new LinkedHashSet<>();
    }

    public abstract java.lang.Object getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void setState(java.lang.Object newState) {
        List fold;
        java.lang.Object lock = this.lock;
        synchronized (lock) {
            java.lang.Object currentState = this.state;
            // A null current state always counts as a change, so the first call notifies even when
            // newState is null. A state that equals the current one returns without notifying
            // anyone.
            if (currentState == null || !currentState.equals(newState)) {
                this.state = newState;
                // The listener list is taken while the lock is still held, so it matches the state
                // just stored.
                fold = CollectionsUtilKt.toList(this.listeners);
                // Listeners are notified through the task executor's main thread executor.
                MainThreadExecutor executor = (MainThreadExecutor) this.taskExecutor.mainThreadExecutor;
                ConstraintTrackerRunnable r = new ConstraintTrackerRunnable(fold, 12, this);
                executor.execute(r);
                return;
            }
        }
    }
}
