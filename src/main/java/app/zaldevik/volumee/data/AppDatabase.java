/*
 * Room database base class that declares one DAO accessor per table, with static fields for a
 * shared instance and a lock.
 */
package app.zaldevik.volumee.data;

import database.dao.AppDatabase2;
import database.dao.AppDatabaseHolder;
import database.dao.ProductDao;

import migrations.MigrationLock;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
   public static volatile AppDatabase instance;
   public static final MigrationLock lock = new MigrationLock(1);

   public abstract ProductDao productDao();

   public abstract AppDatabase2 clickActionDao();

   public abstract AppDatabaseHolder velnoNixDao();
}
