package database.dao;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Deletes the click action with the id (DeleteClickActionJob); an id that matches no row deletes nothing.
 * Returns the rows deleted.
 */
public final class ClickActionDeleteTask implements Function1 {
    public final int id;

    public ClickActionDeleteTask(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("DELETE FROM clickActions WHERE id = ?");
        try {
            statement.bindLong(1, this.id);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }
    }
}
