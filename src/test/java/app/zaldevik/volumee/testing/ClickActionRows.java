/*
 * Reads and writes the app's clickActions rows through the app's own Room database. The database
 * comes from the application's generated singleton component. Each read or write runs inside
 * runBlocking, so tests get the result, or a finished write, synchronously. row filters the full
 * stored list in memory, so every lookup reads the whole table.
 */
package app.zaldevik.volumee.testing;

import androidx.room.util.DBUtil;

import app.zaldevik.volumee.VolumeeApp;
import app.zaldevik.volumee.data.AppDatabase;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel;

import database.dao.ClickActionListQuery;
import database.dao.ClickActionWriteTask;
import database.room.RoomSuspendHelper;

import di.SingletonCImpl;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Test code only: reads and writes the clickActions rows of the app's own database. */
public final class ClickActionRows {
    private ClickActionRows() {
    }

    private static AppDatabase db(VolumeeApp app) {
        // Each call fetches the database from the component of the application passed in, so it is
        // the same instance the app under test uses; the cast assumes that component is a
        // SingletonCImpl.
        return (AppDatabase) ((SingletonCImpl) app.componentManager.generatedComponent()).appDatabase.get();
    }

    public static List<ClickActionDbModel> stored(VolumeeApp app) {
        AppDatabase db = db(app);
        try {
            // runBlocking on EmptyCoroutineContext blocks the test thread until the suspending
            // list query completes; its untyped result is cast to the row list.
            return (List<ClickActionDbModel>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    RoomSuspendHelper.INSTANCE.performSuspending(new ClickActionListQuery(db.clickActionDao(), 0), db, true, false, continuation));
        } catch (InterruptedException e) {
            // An interrupt during the blocking read fails the test rather than being declared, so
            // stored() and row() need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** The stored row with this id, or null. */
    public static ClickActionDbModel row(VolumeeApp app, int id) {
        // A linear scan over every stored row returns the first one whose id matches, or null when
        // none does.
        return stored(app).stream().filter(row -> row.getId() == id).findFirst().orElse(null);
    }

    public static void insert(VolumeeApp app, ClickActionDbModel row) throws InterruptedException {
        AppDatabase db = db(app);
        // The write runs inside a suspending transaction and returns only after it has finished,
        // so a following stored() sees the row; unlike stored(), an interrupt here is passed on to
        // the caller.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                DBUtil.performInTransactionSuspending(db, new ClickActionWriteTask(db.clickActionDao(), row, 0), continuation));
    }
}
