package database.dao;

import app.zaldevik.volumee.data.dbmodel.product.Product;
import app.zaldevik.volumee.data.dbmodel.product.ProductConverters;

import com.google.android.gms.internal.play_billing.i;

import database.SqlConnection;
import database.SqlStatement;

import kotlin.jvm.functions.Function1;

/**
 * Looks up one product by id on the given connection and returns null when no row matches. Kind 0
 * accepts a null key. Every other kind takes the default branch.
 */
public final class ProductLookup implements Function1 {
    public final int kind;
    public final ProductDao owner;
    public final String key;

    /**
     * The kind picks the branch in invoke, and the key is bound as the id parameter.
     */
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
                    SqlConnection connection = (SqlConnection) obj;
                    ProductConverters productConverters = (ProductConverters) dao.converters;
                    SqlStatement statement = connection.prepareStatement("SELECT * FROM products WHERE id = ?");
                    try {
                        // A null key binds SQL NULL. Since "id = NULL" is never true in SQL, this
                        // path always returns null.
                        if (id == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, id);
                        }
                        // Column positions are looked up by name before stepping, so the reads
                        // below do not depend on the order of columns in the table.
                        int idIndex = i.t(statement, "id");
                        int stateIndex = i.t(statement, "state");
                        int titleIndex = i.t(statement, "title");
                        int descriptionIndex = i.t(statement, "description");
                        int typeIndex = i.t(statement, "type");
                        int priceIndex = i.t(statement, "price");
                        int subscriptionPeriodIndex = i.t(statement, "subscriptionPeriod");
                        int freeTrialPeriodIndex = i.t(statement, "freeTrialPeriod");
                        int jsonSkuDetailsIndex = i.t(statement, "jsonSkuDetails");
                        // Only the first row is read, and an empty result gives null. Each column
                        // checks isNull first, so SQL NULL maps to Java null. State and type pass
                        // through the converters, and the rest stay plain strings.
                        return statement.step() ? new Product(statement.isNull(idIndex) ? null : statement.getString(idIndex), productConverters.toProductState(statement.isNull(stateIndex) ? null : statement.getString(stateIndex)), statement.isNull(titleIndex) ? null : statement.getString(titleIndex), statement.isNull(descriptionIndex) ? null : statement.getString(descriptionIndex), productConverters.toProductType(statement.isNull(typeIndex) ? null : statement.getString(typeIndex)), statement.isNull(priceIndex) ? null : statement.getString(priceIndex), statement.isNull(subscriptionPeriodIndex) ? null : statement.getString(subscriptionPeriodIndex), statement.isNull(freeTrialPeriodIndex) ? null : statement.getString(freeTrialPeriodIndex), statement.isNull(jsonSkuDetailsIndex) ? null : statement.getString(jsonSkuDetailsIndex)) : null;
                    } finally {
                        // The close sits in finally, so the statement is released both on return
                        // and when binding or reading throws.
                        statement.close();
                    }
                }
                default: {
                    ProductDao dao = this.owner;
                    String id = this.key;
                    SqlConnection connection = (SqlConnection) obj;
                    ProductConverters productConverters = (ProductConverters) dao.converters;
                    SqlStatement statement = connection.prepareStatement("SELECT * FROM products WHERE id = ?");
                    try {
                        // Unlike kind 0, this branch binds the key with no null check.
                        statement.bindString(1, id);
                        int idIndex = i.t(statement, "id");
                        int stateIndex = i.t(statement, "state");
                        int titleIndex = i.t(statement, "title");
                        int descriptionIndex = i.t(statement, "description");
                        int typeIndex = i.t(statement, "type");
                        int priceIndex = i.t(statement, "price");
                        int subscriptionPeriodIndex = i.t(statement, "subscriptionPeriod");
                        int freeTrialPeriodIndex = i.t(statement, "freeTrialPeriod");
                        int jsonSkuDetailsIndex = i.t(statement, "jsonSkuDetails");
                        return statement.step() ? new Product(statement.isNull(idIndex) ? null : statement.getString(idIndex), productConverters.toProductState(statement.isNull(stateIndex) ? null : statement.getString(stateIndex)), statement.isNull(titleIndex) ? null : statement.getString(titleIndex), statement.isNull(descriptionIndex) ? null : statement.getString(descriptionIndex), productConverters.toProductType(statement.isNull(typeIndex) ? null : statement.getString(typeIndex)), statement.isNull(priceIndex) ? null : statement.getString(priceIndex), statement.isNull(subscriptionPeriodIndex) ? null : statement.getString(subscriptionPeriodIndex), statement.isNull(freeTrialPeriodIndex) ? null : statement.getString(freeTrialPeriodIndex), statement.isNull(jsonSkuDetailsIndex) ? null : statement.getString(jsonSkuDetailsIndex)) : null;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure, checked or not, leaves invoke unwrapped.
            throw sneakyThrow(th);
        }
    }
}
