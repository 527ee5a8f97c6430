/*
 * Concrete Room database over three tables, clickActions, products and velnoNix. It gives Room its
 * invalidation tracker, open delegate, clearing and migration hooks, and hands out one lazily
 * built DAO per table. Each DAO getter uses double-checked locking on this instance with volatile
 * fields, so concurrent callers share one DAO.
 */
package app.zaldevik.volumee.data;

import database.dao.AppDatabase2;
import database.dao.AppDatabaseHolder;
import database.dao.EntityInsertAdapter;
import database.dao.EntityUpdateAdapter;
import database.dao.ProductDao;

import schema.AppDatabaseOpenDelegate;

import androidx.room.RoomOpenDelegate;

import androidx.room.InvalidationTracker;

import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Volatile so that a DAO published inside the lock is fully visible to the unlocked fast-path
    * read.
    */
   public volatile AppDatabase2 _clickActionDao;
   public volatile ProductDao _productDao;
   public volatile AppDatabaseHolder _velnoNixDao;

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      HashMap shadowTables = new HashMap<>(0);
      HashMap viewTables = new HashMap<>(0);
      // Tracks the three table names with no shadow or view tables.
      return new InvalidationTracker(this, shadowTables, viewTables, "clickActions", "products", "velnoNix");
   }

   @Override
   public final RoomOpenDelegate createOpenDelegate() {
      return new AppDatabaseOpenDelegate(this);
   }

   @Override
   public final void clearAllTables() {
      // Empties the same three tables that the tracker watches.
      performClear(false, "clickActions", "products", "velnoNix");
   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      // There are no auto-migrations, and each call returns a new empty list.
      return new ArrayList<>();
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public final Map getRequiredTypeConverters() {
      // Maps each DAO class to an empty list, telling Room that none of them needs a provided type
      // converter.
      HashMap converters = new HashMap<>();
      Class<AppDatabase2> clickActionDaoClass = AppDatabase2.class;
      List emptyList = Collections.EMPTY_LIST;
      converters.put(clickActionDaoClass, emptyList);
      converters.put(ProductDao.class, emptyList);
      converters.put(AppDatabaseHolder.class, emptyList);
      return converters;
   }

   @Override
   public final AppDatabase2 clickActionDao() {
      // Fast path without locking once the DAO exists.
      if (this._clickActionDao != null) {
         return this._clickActionDao;
      }
      AppDatabase2 clickActionDao;
      synchronized (this) {
         // Re-checked under the lock so that two threads racing past the first check build only
         // one DAO.
         if (this._clickActionDao == null) {
            AppDatabase2 dao = new AppDatabase2();
            dao.clickActionConverters = new ClickActionConverters();
            dao.db = this;
            // The converters and adapters are wired to the dao before it is published to the
            // field.
            dao.insertAdapter = new EntityInsertAdapter(0, dao);
            dao.updateAdapter = new EntityUpdateAdapter(dao);
            this._clickActionDao = dao;
         }
         clickActionDao = this._clickActionDao;
      }
      return clickActionDao;
   }

   @Override
   public final ProductDao productDao() {
      if (this._productDao != null) {
         return this._productDao;
      }
      ProductDao productDao;
      synchronized (this) {
         if (this._productDao == null) {
            this._productDao = new ProductDao(this);
         }
         productDao = this._productDao;
      }
      return productDao;
   }

   @Override
   public final AppDatabaseHolder velnoNixDao() {
      if (this._velnoNixDao != null) {
         return this._velnoNixDao;
      }
      AppDatabaseHolder velnoNixDao;
      synchronized (this) {
         if (this._velnoNixDao == null) {
            this._velnoNixDao = new AppDatabaseHolder(this);
         }
         velnoNixDao = this._velnoNixDao;
      }
      return velnoNixDao;
   }
}
