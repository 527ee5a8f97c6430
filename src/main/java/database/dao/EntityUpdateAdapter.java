/*
 * Binds every column of a ClickActionDbModel into an UPDATE OR ABORT of clickActions that matches
 * the row by the same id.
 */
package database.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.zaldevik.volumee.data.dbmodel.clickdetector.ActionTypeDbModel;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionConverters;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel;

public final class EntityUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public final AppDatabase2 database;
    
    public EntityUpdateAdapter (final AppDatabase2 database) {
        this.database = database;
    }

    @Override
    public final void bind(final SQLiteStatement statement, final Object value) {
        ClickActionDbModel clickAction = (ClickActionDbModel)value;
        // The id is bound twice: at 1 for the SET list and at 8 for the WHERE clause, so the row
        // keeps its id.
        statement.bindLong(1, (long)clickAction.getId());
        AppDatabase2 database = this.database;
        // converted is reused for both converter results; each is bound as NULL when the converter
        // returns null.
        String converted = ((ClickActionConverters)database.clickActionConverters).fromClickTypeList(clickAction.getTriggerSequence());
        if (converted == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, converted);
        }

        ActionTypeDbModel actionType = clickAction.getActionType();
        converted = ((ClickActionConverters)database.clickActionConverters).fromActionType(actionType);
        if (converted == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, converted);
        }

        statement.bindLong(4, clickAction.getMaxWaitingTime());
        // Stored as 1 or 0, the same encoding used by the insert.
        statement.bindLong(5, clickAction.getActive() ? 1 : 0);
        statement.bindLong(6, clickAction.getCreatedAt());
        statement.bindLong(7, clickAction.getUpdatedAt());
        statement.bindLong(8, (long)clickAction.getId());
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and undoes its changes, and
        // an id that matches no row changes nothing.
        return "UPDATE OR ABORT `clickActions` SET `id` = ?,`triggerSequence` = ?,`actionType` = ?,`maxWaitingTime` = ?,`active` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
    }
}
