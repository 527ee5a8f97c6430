/*
 * Runs one click-action write chosen by kind. Kind 0 passes the database, the click action and the
 * invoke argument, cast to a Continuation, to AppDatabase2.A and returns its result. Kind 1
 * inserts or replaces the row and returns the last inserted row id. Any other kind updates the row
 * by id through the database's update adapter and returns the changed-row count, or 0 when there
 * is no click action. Kinds 1 and other expect the invoke argument to be a SQLiteConnection.
 */
package database.dao;

import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionWriteTask implements Function1 {
    public final int kind;
    public final AppDatabase2 database;
    public final ClickActionDbModel clickAction;
    
    public ClickActionWriteTask (final AppDatabase2 delegate, final ClickActionDbModel clickAction,
            final int kind) {
        this.kind = kind;
        this.database = delegate;
        this.clickAction = clickAction;
    }

    @Override
    public final Object invoke(final Object param) {
        switch (this.kind) {
            case 0:
                return AppDatabase2.A(this.database, this.clickAction,
                        (Continuation) param);
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) param;
                // The cast throws ClassCastException if the field holds another adapter type.
                EntityInsertAdapter insertAdapter = (EntityInsertAdapter) this.database.insertAdapter;
                // getClass throws NullPointerException at once if the adapter is null.
                insertAdapter.getClass();
                Intrinsics.checkNotNullParameter(connection, "connection");
                ClickActionDbModel clickAction = this.clickAction;
                // This SQL matches EntityInsertAdapter's kind 0 query, whose bind fills
                // placeholders 1 to 7, so the two must stay in step. An id of 0 becomes NULL
                // through nullif, so the row is inserted without an explicit id, while an existing
                // id replaces that row.
                SQLiteStatement statement = connection.prepare(("INSERT OR REPLACE INTO `clickActions` (`id`,`triggerSequence`,`actionType`,`maxWaitingTime`,`active`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)"));

                try {
                    insertAdapter.bind(statement, clickAction);
                    statement.step();
                } catch (Throwable error) {
                    // Close the statement while keeping the original failure.
                    AutoCloseableKt.closeFinally(statement, error);
                    throw error;
                }

                // On success the statement is closed before the row id is read from the
                // connection.
                statement.close();
                return SQLiteConnectionUtil.getLastInsertedRowId(connection);
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) param;
                EntityUpdateAdapter updateAdapter = (EntityUpdateAdapter) this.database.updateAdapter;
                ClickActionDbModel clickAction = this.clickAction;
                updateAdapter.getClass();
                Intrinsics.checkNotNullParameter(connection, "connection");
                int updatedRows;
                // A null click action returns 0 without preparing any statement.
                if (clickAction == null) {
                    updatedRows = 0;
                } else {
                    // The query text comes from the adapter, so its placeholders match the
                    // adapter's own bind.
                    SQLiteStatement statement = connection.prepare(updateAdapter.createQuery());

                    try {
                        updateAdapter.bind(statement, clickAction);
                        statement.step();
                    } catch (Throwable error) {
                        // Close the statement while keeping the original failure.
                        AutoCloseableKt.closeFinally(statement, error);
                        throw error;
                    }

                    statement.close();
                    // Counted after the statement is closed, from the connection.
                    updatedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                }

                return updatedRows;
            }
        }
    }
}
