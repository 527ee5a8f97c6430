/*
 * Reads every row of clickActions on the connection passed to invoke and maps each into a
 * ClickActionDbModel, using the database's clickActionConverters for the text-encoded columns.
 * Both switch branches run the same query and the same mapping, so kind does not change the
 * result. The statement is closed in finally, so a converter that throws still releases it.
 */
package database.dao;

import app.zaldevik.volumee.data.dbmodel.clickdetector.ActionTypeDbModel;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionConverters;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickTypeDbModel;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ClickActionListQuery implements Function1 {
    /**
     * Selects a switch branch; 0 and any other value give the same list.
     */
    public final int kind;
    public final AppDatabase2 database;
    
    /**
     * Takes the database first and the kind second.
     */
    public ClickActionListQuery (final AppDatabase2 delegate, final int delegateType) {
        this.kind = delegateType;
        this.database = delegate;
    }

    @Override
    public final Object invoke(final Object param) {
        switch (this.kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) param;
                // The cast throws ClassCastException if the database holds converters of another
                // type.
                ClickActionConverters converters = (ClickActionConverters) this.database.clickActionConverters;
                // The select list fixes the column order, so indexes 0 to 6 below are id,
                // triggerSequence, actionType, maxWaitingTime, active, createdAt and updatedAt;
                // changing the list means changing every index.
                SQLiteStatement statement = connection.prepare(("SELECT `clickActions`.`id` AS `id`, `clickActions`.`triggerSequence` AS `triggerSequence`, `clickActions`.`actionType` AS `actionType`, `clickActions`.`maxWaitingTime` AS `maxWaitingTime`, `clickActions`.`active` AS `active`, `clickActions`.`createdAt` AS `createdAt`, `clickActions`.`updatedAt` AS `updatedAt` FROM clickActions"));
                ArrayList<ClickActionDbModel> clickActions;
                try {
                    clickActions = new ArrayList<>();

                    // step returns true once per row and false when the rows run out, so an empty
                    // table yields an empty list, not null.
                    while (statement.step()) {
                        int id = (int) statement.getLong(0);
                        // A NULL triggerSequence is passed to the converter as null rather than
                        // read as text, so what a missing value becomes is up to toClickTypeList.
                        List<ClickTypeDbModel> triggerSequence = converters.toClickTypeList(statement.isNull(1) ? null : statement.getText(1));
                        String actionTypeValue;
                        // actionType follows the same NULL rule as triggerSequence before going
                        // through toActionType.
                        if (statement.isNull(2)) {
                            actionTypeValue = null;
                        } else {
                            actionTypeValue = statement.getText(2);
                        }

                        ActionTypeDbModel actionType = converters.toActionType(actionTypeValue);
                        // maxWaitingTime, createdAt and updatedAt are read with no NULL check.
                        long maxWaitingTime = statement.getLong(3);
                        boolean active;
                        // Any stored value that is nonzero after narrowing to int counts as
                        // active.
                        if (((int) statement.getLong(4)) != 0) {
                            active = true;
                        } else {
                            active = false;
                        }

                        long createdAt = statement.getLong(5);
                        ClickActionDbModel clickAction = new ClickActionDbModel(id, triggerSequence, actionType, maxWaitingTime, active, createdAt);
                        // updatedAt is not a constructor argument, so it is set from column 6
                        // after construction.
                        clickAction.setUpdatedAt(statement.getLong(6));
                        clickActions.add(clickAction);
                    }
                } finally {
                    statement.close();
                }

                // A new list is built on each call.
                return clickActions;
            }
            default: {
                // Same query and mapping as kind 0.
                SQLiteConnection connection = (SQLiteConnection) param;
                ClickActionConverters converters = (ClickActionConverters) this.database.clickActionConverters;
                SQLiteStatement statement = connection.prepare(("SELECT `clickActions`.`id` AS `id`, `clickActions`.`triggerSequence` AS `triggerSequence`, `clickActions`.`actionType` AS `actionType`, `clickActions`.`maxWaitingTime` AS `maxWaitingTime`, `clickActions`.`active` AS `active`, `clickActions`.`createdAt` AS `createdAt`, `clickActions`.`updatedAt` AS `updatedAt` FROM clickActions"));
                ArrayList<ClickActionDbModel> clickActions;
                try {
                    clickActions = new ArrayList<>();

                    while (statement.step()) {
                        int id = (int) statement.getLong(0);
                        List<ClickTypeDbModel> triggerSequence = converters.toClickTypeList(statement.isNull(1) ? null : statement.getText(1));
                        String actionTypeValue;
                        if (statement.isNull(2)) {
                            actionTypeValue = null;
                        } else {
                            actionTypeValue = statement.getText(2);
                        }

                        ActionTypeDbModel actionType = converters.toActionType(actionTypeValue);
                        long maxWaitingTime = statement.getLong(3);
                        boolean active;
                        if (((int) statement.getLong(4)) != 0) {
                            active = true;
                        } else {
                            active = false;
                        }

                        long createdAt = statement.getLong(5);
                        ClickActionDbModel clickAction = new ClickActionDbModel(id, triggerSequence, actionType, maxWaitingTime, active, createdAt);
                        clickAction.setUpdatedAt(statement.getLong(6));
                        clickActions.add(clickAction);
                    }
                } finally {
                    statement.close();
                }

                return clickActions;
            }
        }
    }
}
