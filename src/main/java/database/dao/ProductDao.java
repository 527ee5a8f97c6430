package database.dao;

import androidx.room.RoomDatabase;

import app.zaldevik.volumee.data.AppDatabase_Impl;
import app.zaldevik.volumee.data.dbmodel.product.ProductConverters;

/**
 * Product DAO of AppDatabase: its statements run in ProductLookup and the insert adapter.
 */
public final class ProductDao {
    public final RoomDatabase db;
    public final ProductConverters productConverters = new ProductConverters();
    public final EntityInsertAdapter insertAdapter;

    public ProductDao(AppDatabase_Impl db) {
        this.db = db;
        this.insertAdapter = new EntityInsertAdapter(1, this);
    }
}
