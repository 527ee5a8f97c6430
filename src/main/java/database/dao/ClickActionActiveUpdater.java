/*
 * Sets the active flag and updatedAt of the clickActions row with the given id on the SQLite
 * connection passed to invoke, and returns the changed-row count the connection reports.
 */
package database.dao;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class ClickActionActiveUpdater implements Function1 {
    public final boolean active;
    public final long updatedAt;
    public final int id;
    
    public ClickActionActiveUpdater (final int id, final long updatedAt, final boolean active) {
        this.active = active;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override
    public final Object invoke(final Object param) {
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        long activeValue = this.active ? 1 : 0;
        SQLiteConnection connection = (SQLiteConnection) param;
        SQLiteStatement statement = connection.prepare(("UPDATE clickActions SET active = ?, updatedAt = ? WHERE id = ?"));
        int updatedRows;

        try {
            statement.bindLong(1, activeValue);
            statement.bindLong(2, this.updatedAt);
            statement.bindLong(3, (long) this.id);
            statement.step();
            updatedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }

        return updatedRows;
    }
}
