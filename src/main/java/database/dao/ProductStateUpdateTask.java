package database.dao;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Sets the state of the product with the id (UpdateProductStateJob); either may be null, which
 * binds SQL NULL. Returns the rows changed, 0 when no product has the id.
 */
public final class ProductStateUpdateTask implements Function1 {
    public final String state;
    public final String id;

    public ProductStateUpdateTask(String state, String id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("UPDATE products SET state = ? WHERE id = ?");
        try {
            if (this.state == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, this.state);
            }
            if (this.id == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, this.id);
            }
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }
    }
}
