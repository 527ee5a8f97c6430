/*
 * Serves two roles over the same fields. Built with a SchedulerOwner, it runs as a critical
 * section that raises the attempt count of the given event ids and purges every event in the table
 * that has reached 16 attempts, recording each drop. It then stores a next-request time of now
 * plus the delay for the context. Built with a DelegatingExecutor, it submits the payload to the
 * executor's scheduled executor with the stored delay and unit.
 */
package app.scheduler;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import callables.CallableTask;

import completion.Completer;

import contexts.EventContext;

import executors.DelegatingExecutor;
import executors.FutureScheduler;
import executors.RunnableTask;

import metrics.DropReason;

import persistence.EventDatabase;
import persistence.NextRequestUpdate;

import sync.CriticalSection;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// Kind 0 bumps retry attempts of events; other kinds schedule a delayed task on an executor.
public final class UpdateAttemptsTask implements CriticalSection, FutureScheduler {
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Holds the event context or the TimeUnit; each method casts it back according to the role.
     */
    public final Object extra;
    public final long delayMillis;

    public UpdateAttemptsTask(SchedulerOwner schedulerOwner, Iterable iterable, EventContext event, long delayMillis) {
        this.kind = 0;
        this.target = schedulerOwner;
        this.payload = iterable;
        this.extra = event;
        this.delayMillis = delayMillis;
    }

    /**
     * schedule singles out only kind 1, so any other kind given here, 0 included, is scheduled as
     * a CallableTask.
     */
    public UpdateAttemptsTask(DelegatingExecutor executor, Object payload, long delayMillis, TimeUnit unit, int kind) {
        this.kind = kind;
        this.target = executor;
        this.payload = payload;
        this.delayMillis = delayMillis;
        this.extra = unit;
    }

    @Override // executors.FutureScheduler
    public ScheduledFuture schedule(Completer completer) {
        switch (this.kind) {
            case 1: {
                DelegatingExecutor executor = (DelegatingExecutor) this.target;
                return executor.scheduledExecutor.schedule(new RunnableTask(executor, (Runnable) this.payload, completer, 1), this.delayMillis, (TimeUnit) this.extra);
            }
            default: {
                DelegatingExecutor executor = (DelegatingExecutor) this.target;
                Object obj = this.payload;
                return executor.scheduledExecutor.schedule(new CallableTask(executor, (Callable) obj, completer, 1), this.delayMillis, (TimeUnit) this.extra);
            }
        }
    }

    @Override // sync.CriticalSection
    public Object execute() {
        SchedulerOwner schedulerOwner = (SchedulerOwner) this.target;
        EventDatabase store = (EventDatabase) schedulerOwner.eventStore;
        Iterable iterable = (Iterable) this.payload;
        // An empty id list skips the increment and the purge, but the next-request time below is
        // still written.
        if (iterable.iterator().hasNext()) {
            String str = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventDatabase.toInClause(iterable);
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();
            try {
                database.compileStatement(str).execute();
                // Counts are taken per transport before the delete, so each dropped event is
                // recorded under its transport name with the max-retries reason.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        store.recordDrop(cursor.getInt(0), DropReason.MAX_RETRIES_REACHED, cursor.getString(1));
                    }
                } finally {
                    cursor.close();
                }
                // Runs in the same transaction as the increment and the count, so the recorded
                // drops match the rows removed.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // Runs after the purge transaction has ended, in a separate transaction. For example, a
        // clock time of 1000 and a delay of 500 store 1500.
        store.inTransaction(new NextRequestUpdate(schedulerOwner.clock.getTime() + this.delayMillis, (EventContext) this.extra));
        return null;
    }
}
