/*
 * Looks up one product row by its id and builds a `Product` from it, or returns null when no row
 * matches. An instance holds the DAO, the id to look up and a branch selector. `invoke` receives
 * the open connection and runs the whole query on it. It prepares the statement, binds the id,
 * finds columns by name, reads at most one row and closes the statement in a `finally`. The DAO's
 * converters turn the stored text of the state and type columns into their typed values.
 */
package database.dao;

import app.zaldevik.volumee.data.dbmodel.product.Product;
import app.zaldevik.volumee.data.dbmodel.product.ProductConverters;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class ProductLookup implements Function1 {
    /**
     * Selects the branch in `invoke`: 0 binds a null key as SQL NULL, and every other value takes
     * the `default` branch.
     */
    public final int kind;
    public final ProductDao owner;
    public final String key;

    public ProductLookup(ProductDao productDao, String str, int i) {
        this.kind = i;
        this.owner = productDao;
        this.key = str;
    }

    // Rethrows checked exceptions from the statement API without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    ProductDao dao = this.owner;
                    String id = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    ProductConverters productConverters = (ProductConverters) dao.productConverters;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM products WHERE id = ?");
                    try {
                        // A null key binds NULL, and `id = NULL` is never true in SQL, so no row
                        // matches, `step()` returns false and the result is null.
                        if (id == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, id);
                        }
                        // Looking columns up by name makes the mapping independent of the column
                        // order that `SELECT *` returns. `getColumnIndexOrThrow` throws when a
                        // column is absent, and that exception still passes through the `finally`
                        // and then `sneakyThrow`.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                        int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int priceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "price");
                        int subscriptionPeriodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subscriptionPeriod");
                        int freeTrialPeriodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "freeTrialPeriod");
                        int jsonSkuDetailsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jsonSkuDetails");
                        // `step()` is called once, so only the first matching row is read, and no
                        // row gives null. Each column is tested with `isNull` first, so SQL NULL
                        // becomes Java null. The state and type text, which may be null, goes
                        // through the converters rather than straight into the constructor.
                        return statement.step() ? new Product(statement.isNull(idIndex) ? null : statement.getText(idIndex), productConverters.toProductState(statement.isNull(stateIndex) ? null : statement.getText(stateIndex)), statement.isNull(titleIndex) ? null : statement.getText(titleIndex), statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex), productConverters.toProductType(statement.isNull(typeIndex) ? null : statement.getText(typeIndex)), statement.isNull(priceIndex) ? null : statement.getText(priceIndex), statement.isNull(subscriptionPeriodIndex) ? null : statement.getText(subscriptionPeriodIndex), statement.isNull(freeTrialPeriodIndex) ? null : statement.getText(freeTrialPeriodIndex), statement.isNull(jsonSkuDetailsIndex) ? null : statement.getText(jsonSkuDetailsIndex)) : null;
                    } finally {
                        // Closing here releases the statement on a normal return and when a column
                        // lookup or read throws.
                        statement.close();
                    }
                }
                default: {
                    ProductDao dao = this.owner;
                    String id = this.key;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    ProductConverters productConverters = (ProductConverters) dao.productConverters;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM products WHERE id = ?");
                    try {
                        // The key is bound directly as text, without the NULL branch that kind 0
                        // uses.
                        statement.bindText(1, id);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                        int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int priceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "price");
                        int subscriptionPeriodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subscriptionPeriod");
                        int freeTrialPeriodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "freeTrialPeriod");
                        int jsonSkuDetailsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jsonSkuDetails");
                        // Uses the same one-row mapping as kind 0, including null for an empty
                        // result.
                        return statement.step() ? new Product(statement.isNull(idIndex) ? null : statement.getText(idIndex), productConverters.toProductState(statement.isNull(stateIndex) ? null : statement.getText(stateIndex)), statement.isNull(titleIndex) ? null : statement.getText(titleIndex), statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex), productConverters.toProductType(statement.isNull(typeIndex) ? null : statement.getText(typeIndex)), statement.isNull(priceIndex) ? null : statement.getText(priceIndex), statement.isNull(subscriptionPeriodIndex) ? null : statement.getText(subscriptionPeriodIndex), statement.isNull(freeTrialPeriodIndex) ? null : statement.getText(freeTrialPeriodIndex), statement.isNull(jsonSkuDetailsIndex) ? null : statement.getText(jsonSkuDetailsIndex)) : null;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable th) {
            // Every `Throwable`, checked ones included, leaves unchanged. Writing it as `throw`
            // satisfies the return type even though `sneakyThrow` never returns normally.
            throw sneakyThrow(th);
        }
    }
}
