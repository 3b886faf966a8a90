/*
 * Gives access to PUserModel storage through one database and three helper objects made from it.
 * insertUser hands the work to InsertUserCallable, run on the calling thread. deleteAll runs a
 * reusable statement from profileDao inside a transaction.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DatabaseDaos implements QueryMarker4 {
   public final PUserModelInsertAdapter channelDao;
   public final DeleteUserDataQuery categoryDao;
   public final PUserDeleteQuery profileDao;
   public final RoomDatabase database;

   public DatabaseDaos(PSDatabase database) {
      this.database = database;
      this.channelDao = new PUserModelInsertAdapter(database);
      this.categoryDao = new DeleteUserDataQuery(database);
      this.profileDao = new PUserDeleteQuery(database);
   }

   @Override
   public void insertUser(PUserModel user) {
      // call() runs right away on the caller's thread, so the insert finishes before insertUser
      // returns.
      new InsertUserCallable(this, user).call();
   }

   @Override
   public void deleteAll() {
      // acquire hands out the helper's statement. The finally block returns it with release only
      // after endTransaction, and does so even if the delete throws.
      SupportSQLiteStatement statement = profileDao.acquire();
      database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         profileDao.release(statement);
      }
   }
}
