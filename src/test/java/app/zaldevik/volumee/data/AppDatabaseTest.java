/*
 * Builds an in-memory Room database and checks that a click action, a product and a supported
 * player come back unchanged through their DAOs. Writes go through write, or through a transaction
 * for the click action. Reads go through read, which hands a query object to
 * RoomSuspendHelper.performSuspending. Each call blocks on runBlocking until its block finishes,
 * so every read sees the writes made before it.
 */
package app.zaldevik.volumee.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.test.core.app.ApplicationProvider;

import app.zaldevik.volumee.data.dbmodel.clickdetector.ActionTypeDbModel;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionConverters;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickActionDbModel;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickTypeDbModel;
import app.zaldevik.volumee.data.dbmodel.product.Product;
import app.zaldevik.volumee.data.dbmodel.product.ProductState;
import app.zaldevik.volumee.data.dbmodel.product.ProductType;
import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer;

import database.dao.AllQueryFactory;
import database.dao.AppDatabase2;
import database.dao.ClickActionListQuery;
import database.dao.ClickActionWriteTask;
import database.dao.ProductDao;
import database.dao.ProductLookup;
import database.room.RoomSuspendHelper;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stores and reads rows through AppDatabase_Impl on Room's runtime. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

   /**
    * Blocks the test thread until the query has run. The result comes back as a plain Object, so
    * each caller casts it to the list or entity that its query yields.
    */
   private static Object read(AppDatabase db, Function1 query) throws InterruptedException {
      return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> RoomSuspendHelper.INSTANCE.performSuspending(query, db, true, false, continuation));
   }

   /**
    * Room's DBUtil.performSuspending is called with isReadOnly false and inTransaction true, so
    * the block runs on a writer connection inside a transaction. The block's return value is
    * thrown away, which is why the blocks below return null.
    */
   private static void write(AppDatabase db, Function1<SQLiteConnection, Object> block) throws InterruptedException {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> DBUtil.performSuspending(db, false, true, block, continuation));
   }

   @Test
   public void storesAndReadsClickActionProductAndPlayer() throws Exception {
      // In memory: the app itself seeds its default click actions into app.db when it starts.
      AppDatabase db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase.class).build();
      // The builder hands back Room's generated implementation, so the DAOs used below are the
      // generated ones.
      assertTrue(db instanceof AppDatabase_Impl);

      // Click action: saved as the app saves one (ClickActionWriteTask kind 0 in a transaction).
      List<ClickTypeDbModel> clicks = Arrays.asList(ClickTypeDbModel.SHORT_UP, ClickTypeDbModel.SHORT_DOWN, ClickTypeDbModel.LONG_DOUBLE);
      // The converter stores the trigger sequence as a JSON array of lower-case names in list
      // order. Since order is kept, the list read back is compared by plain equality below.
      assertEquals("[\"short_up\",\"short_down\",\"long_double\"]", new ClickActionConverters().fromClickTypeList(clicks));
      AppDatabase2 clickDao = db.clickActionDao();
      // The id is given as 0, but the stored row comes back with id 1, so the database assigns the
      // id on insert. The other arguments are, in order, the action type, maxWaitingTime 800,
      // active true and createdAt 1000.
      ClickActionDbModel action = new ClickActionDbModel(0, clicks, ActionTypeDbModel.PLAY_PAUSE, 800L, true, 1000L);
      // The write task runs inside a transaction, and runBlocking keeps the test waiting until it
      // commits.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> DBUtil.performInTransactionSuspending(db, new ClickActionWriteTask(clickDao, action, 0), continuation));

      List<ClickActionDbModel> actions = (List<ClickActionDbModel>) read(db, new ClickActionListQuery(clickDao, 0));
      assertEquals(1, actions.size());
      ClickActionDbModel stored = actions.get(0);
      assertEquals(1, stored.getId());
      assertEquals(clicks, stored.getTriggerSequence());
      assertEquals(ActionTypeDbModel.PLAY_PAUSE, stored.getActionType());
      assertEquals(800L, stored.getMaxWaitingTime());
      assertTrue(stored.getActive());
      assertEquals(1000L, stored.getCreatedAt());
      // updatedAt is not passed to the constructor, so this checks only that the model's own value
      // survives the round trip.
      assertEquals(action.getUpdatedAt(), stored.getUpdatedAt());

      // Product: inserted with the DAO's insert adapter, read back by id.
      ProductDao productDao = db.productDao();
      Product product = new Product("app_pro_version", ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, "Pro", "All features",
            ProductType.INAPP, "1,99 €", null, null, "{}");
      // The DAO's insert adapter is called directly with the connection that write's transaction
      // provides.
      write(db, connection -> {
         productDao.insertAdapter.insert(connection, product);
         return null;
      });
      Product found = (Product) read(db, new ProductLookup(productDao, "app_pro_version", 0));
      assertEquals("app_pro_version", found.getId());
      assertEquals(ProductState.STATE_PURCHASED_AND_ACKNOWLEDGED, found.getState());
      assertEquals(ProductType.INAPP, found.getType());
      assertEquals("1,99 €", found.getPrice());
      // A null subscription period is stored and read back as null.
      assertEquals(null, found.getSubscriptionPeriod());

      // Supported player: one velnoNix row.
      write(db, connection -> {
         // There is exactly one row, so the list read below holds this player at index 0.
         db.velnoNixDao().insertAdapter.insert(connection, new SupportedPlayer("com.example.player"));
         return null;
      });
      List<SupportedPlayer> players = (List<SupportedPlayer>) read(db, new AllQueryFactory(1));
      assertEquals("com.example.player", players.get(0).getPackageName());
      // Closing the in-memory database frees it, and its rows are gone with it.
      db.close();
   }
}
