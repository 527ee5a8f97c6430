/*
 * Base for a database schema step from startVersion to endVersion. Subclasses override one of the
 * two migrate methods. The connection form unwraps a WrappedDatabaseConnection and forwards its db
 * to the SupportSQLiteDatabase form, whose default throws UnimplementedError.
 */
package app.migration;

import errors.UnimplementedError;

import checks.Equality;

import androidx.sqlite.db.SupportSQLiteDatabase;

import database.SqlConnection;

import compat.WrappedDatabaseConnection;

public abstract class Migration {

    public final int endVersion;
    public final int startVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public void migrate(SupportSQLiteDatabase db) {
        Equality.checkNotNullParameter(db, "db");
        throw new UnimplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }

    public void migrate(SqlConnection connection) {
        Equality.checkNotNullParameter(connection, "connection");
        // Any connection that is not a WrappedDatabaseConnection fails here unless a subclass
        // overrides this method.
        if (!(connection instanceof WrappedDatabaseConnection)) {
            throw new UnimplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
        }
        migrate(((WrappedDatabaseConnection) connection).db);
    }
}
