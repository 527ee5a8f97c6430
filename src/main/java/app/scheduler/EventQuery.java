/*
 * Read-only query on the event store, run as a critical section, whose result depends on the kind
 * given at construction. Kind 0 answers whether at least one event row exists for the context,
 * inside its own transaction. Any other kind hands a StoreQuery with selector 2 to the store's
 * inTransaction and returns the result as an Iterable.
 */
package app.scheduler;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import contexts.EventContext;

import persistence.EventDatabase;

import sync.CriticalSection;

public final class EventQuery implements CriticalSection {
    public final int kind;
    public final SchedulerOwner owner;
    public final EventContext event;

    public EventQuery(SchedulerOwner schedulerOwner, EventContext event, int kind) {
        this.kind = kind;
        this.owner = schedulerOwner;
        this.event = event;
    }

    @Override // sync.CriticalSection
    public final Object execute() {
        switch (this.kind) {
            case 0: {
                // whether any event is stored for this context
                EventContext event = this.event;
                EventDatabase store = (EventDatabase) this.owner.eventStore;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                Boolean hasEvents;
                try {
                    Long contextId = EventDatabase.findContextId(database, event);
                    // A context that was never stored has no id, so it has no events and the
                    // events table is not queried.
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first match, since only existence matters.
                        Cursor cursor = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()});
                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    // Marked successful on both paths. Only an exception leaves the transaction
                    // unmarked, so that endTransaction rolls it back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return hasEvents;
            }
            default: {
                EventDatabase store = (EventDatabase) this.owner.eventStore;
                return (Iterable) store.inTransaction(new StoreQuery(store, 2, this.event));
            }
        }
    }
}
