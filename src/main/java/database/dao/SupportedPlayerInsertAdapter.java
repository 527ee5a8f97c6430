/*
 * Gives Room the insert statement and binds each SupportedPlayer's package name as its only
 * parameter.
 */
package database.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer;

/**
 * Inserts supported players into velnoNix. A package already stored is replaced.
 */
public final class SupportedPlayerInsertAdapter extends EntityInsertAdapter<SupportedPlayer> {

    @Override
    protected final String createQuery() {
        // OR REPLACE turns a conflict with an existing row into a replacement instead of an error.
        return "INSERT OR REPLACE INTO `velnoNix` (`packageName`) VALUES (?)";
    }

    @Override
    protected final void bind(SQLiteStatement statement, SupportedPlayer value) {
        statement.bindText(1, value.getPackageName());
    }
}
