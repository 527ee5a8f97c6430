package database.dao;

import C6.u0_2;

import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel;

import com.google.android.gms.internal.measurement.A1_2;

import app.sync.u_2;

import R7.j_2;

/**
 * Kind 0 passes the click action and a continuation to AppDatabase2.A. Kind 1 inserts the click
 * action. Any other kind updates it by id.
 */
public final class ClickActionWriteTask implements Q7.c_2 {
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
                        (G7.d_2) param);
            case 1: {
                c2.a_2 connection = (c2.a_2) param;
                EntityInsertAdapter insertAdapter = (EntityInsertAdapter) this.database.insertAdapter;
                insertAdapter.getClass();
                j_2.f(connection, "connection");
                ClickActionDbModel clickAction = this.clickAction;
                // nullif stores an id of 0 as NULL. OR REPLACE overwrites a row that conflicts on
                // a unique key instead of failing.
                c2.c_2 statement = connection.J(("INSERT OR REPLACE INTO `clickActions` (`id`,`triggerSequence`,`actionType`,`maxWaitingTime`,`active`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)"));

                try {
                    insertAdapter.m(statement, clickAction);
                    statement.D();
                } catch (Throwable error) {
                    // Close the statement while keeping the original failure.
                    A1_2.g(statement, error);
                    throw error;
                }

                // Reached only when nothing threw, because the failure path closes the statement
                // in the catch.
                statement.close();
                return u_2.u(connection);
            }
            default: {
                c2.a_2 connection = (c2.a_2) param;
                u0_2 updateAdapter = (EntityUpdateAdapter) this.database.updateAdapter;
                ClickActionDbModel clickAction = this.clickAction;
                updateAdapter.getClass();
                j_2.f(connection, "connection");
                int updatedRows;
                // A null click action opens no statement and reports zero updated rows.
                if (clickAction == null) {
                    updatedRows = 0;
                } else {
                    c2.c_2 statement = connection.J(updateAdapter.n());

                    try {
                        updateAdapter.c(statement, clickAction);
                        statement.D();
                    } catch (Throwable error) {
                        // Close the statement while keeping the original failure.
                        A1_2.g(statement, error);
                        throw error;
                    }

                    statement.close();
                    updatedRows = u_2.w(connection);
                }

                return updatedRows;
            }
        }
    }
}
