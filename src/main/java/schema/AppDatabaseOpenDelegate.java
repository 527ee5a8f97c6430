/*
 * Room's open delegate for a version-1 database of three tables. createAllTables and dropAllTables
 * run the DDL, and onOpen wires the invalidation tracker. onValidateSchema reads each table back
 * from SQLite and compares it with the column set declared here. The names, types, nullability and
 * primary-key positions in onValidateSchema must stay in step with the CREATE statements, because
 * a mismatch makes Room reject the opened database.
 */
package schema;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.zaldevik.volumee.data.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Schema of AppDatabase (version 1): creates, drops and checks the clickActions, products and
 * velnoNix tables, whose columns are the ones the DAO statements bind and read.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    // MD5 of the three CREATE statements below; Room refuses a stored database with another hash.
    private static final String IDENTITY_HASH = "83ee779d540113a3d8ccae335ada2e24";

    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // Version 1, with the same hash passed as both the identity hash and the legacy identity
        // hash, so a stored database matches if its recorded hash equals either.
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // IF NOT EXISTS lets these statements run against a file that already holds the tables. id
        // is the only AUTOINCREMENT key, so a row inserted with a null id gets the next number.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `clickActions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `triggerSequence` TEXT, `actionType` TEXT, `maxWaitingTime` INTEGER NOT NULL, `active` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `state` TEXT, `title` TEXT, `description` TEXT, `type` TEXT, `price` TEXT, `subscriptionPeriod` TEXT, `freeTrialPeriod` TEXT, `jsonSkuDetails` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `velnoNix` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // IF EXISTS keeps a schema with some tables absent from failing here.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `clickActions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `products`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `velnoNix`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // What RoomDatabase.internalInitInvalidationTracker does (protected there): the tracker's
        // triggers make writes to the three tables reach observers.
        database.getInvalidationTracker().internalInit$room_runtime(connection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Room's step that removes its FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Tables are checked in order and the first mismatch is returned at once, so if
        // clickActions fails, products and velnoNix are never read.
        RoomOpenDelegate.ValidationResult result = validate(connection, "clickActions",
                column("id", "INTEGER", true, 1),
                column("triggerSequence", "TEXT", false, 0),
                column("actionType", "TEXT", false, 0),
                column("maxWaitingTime", "INTEGER", true, 0),
                column("active", "INTEGER", true, 0),
                column("createdAt", "INTEGER", true, 0),
                column("updatedAt", "INTEGER", true, 0));
        if (!result.isValid) {
            return result;
        }
        result = validate(connection, "products",
                column("id", "TEXT", true, 1),
                column("state", "TEXT", false, 0),
                column("title", "TEXT", false, 0),
                column("description", "TEXT", false, 0),
                column("type", "TEXT", false, 0),
                column("price", "TEXT", false, 0),
                column("subscriptionPeriod", "TEXT", false, 0),
                column("freeTrialPeriod", "TEXT", false, 0),
                column("jsonSkuDetails", "TEXT", false, 0));
        if (!result.isValid) {
            return result;
        }
        // The last table's result is returned as is, valid or not.
        return validate(connection, "velnoNix", column("packageName", "TEXT", true, 1));
    }

    /**
     * Builds a column as Room expects it from an entity, with no default value. primaryKeyPosition
     * 0 means the column is not part of the key, and 1 means it is the first key column.
     */
    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    private static RoomOpenDelegate.ValidationResult validate(SQLiteConnection connection, String table,
            TableInfo.Column... columns) {
        Map<String, TableInfo.Column> expectedColumns = new HashMap<>();
        for (TableInfo.Column column : columns) {
            expectedColumns.put(column.name, column);
        }
        // The expected table has no foreign keys and no indices, so a stored table carrying either
        // no longer equals it.
        TableInfo expected = new TableInfo(table, expectedColumns, new HashSet<>(), new HashSet<>());
        TableInfo found = TableInfo.read(connection, table);
        // Example: a stored clickActions table without updatedAt has six columns against the seven
        // expected here, so equals fails and the message lists both descriptions.
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false,
                    table + "(" + table + ").\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
