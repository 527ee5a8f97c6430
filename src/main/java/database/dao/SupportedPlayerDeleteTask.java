/*
 * Runs one parameterized SQL statement on the connection Room passes in. Each package name is
 * bound to the next placeholder, the statement is stepped once, and the connection's changed-row
 * count is returned. The statement is closed whether or not binding or stepping throws.
 */
package database.dao;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Runs the velnoNix delete (DeleteVelnoNixJob) whose placeholders take the package names in list
 * order (a null binds SQL NULL). Returns the rows deleted.
 */
public final class SupportedPlayerDeleteTask implements Function1 {
    public final String sql;
    public final List<String> packageNames;

    public SupportedPlayerDeleteTask(String sql, List<String> packageNames) {
        this.sql = sql;
        this.packageNames = packageNames;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            // SQLite placeholders are 1-based. For example, the list ["a", null] binds ?1 to 'a'
            // and ?2 to NULL, so the list must not hold more names than sql has placeholders.
            int index = 1;
            for (String packageName : this.packageNames) {
                if (packageName == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindText(index, packageName);
                }
                index++;
            }
            statement.step();
            // Read on the same connection right after the step, before any other statement runs on
            // it.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }
    }
}
