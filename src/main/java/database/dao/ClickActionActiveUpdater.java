package database.dao;

import app.sync.u_2;

public final class ClickActionActiveUpdater implements Q7.c_2 {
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
        // Stored as 1 or 0, matching the nonzero test used when click actions are read back.
        long activeValue = this.active ? 1 : 0;
        c2.a_2 connection = (c2.a_2) param;
        // Changes only active and updatedAt on the row with this id. Every other column keeps its
        // value, and an unknown id updates no rows.
        c2.c_2 statement = connection.J(("UPDATE clickActions SET active = ?, updatedAt = ? WHERE id = ?"));
        int updatedRows;

        try {
            statement.bindLong(1, activeValue);
            statement.bindLong(2, this.updatedAt);
            statement.bindLong(3, (long) this.id);
            statement.D();
            updatedRows = u_2.w(connection);
        } finally {
            statement.close();
        }

        return updatedRows;
    }
}
