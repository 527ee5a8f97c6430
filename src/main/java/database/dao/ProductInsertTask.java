package database.dao;

import androidx.sqlite.SQLiteConnection;

import app.zaldevik.volumee.data.dbmodel.product.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Inserts the products (InsertProductsJob) on the connection passed to invoke, through the product
 * DAO's insert adapter.
 */
public final class ProductInsertTask implements Function1 {
    public final ProductDao dao;
    public final Product[] products;

    public ProductInsertTask(ProductDao dao, Product[] products) {
        this.dao = dao;
        this.products = products;
    }

    @Override
    public final Object invoke(Object connection) {
        ((EntityInsertAdapter) this.dao.insertAdapter).insert((SQLiteConnection) connection, this.products);
        return Unit.INSTANCE;
    }
}
