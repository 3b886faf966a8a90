/*
 * Binds a playlist id and a long value into a reusable statement held by the connection DAO's
 * playlistDeleteAdapter. It runs that statement once inside a transaction and always returns the
 * statement to the adapter.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class PlaylistTimestampUpdater implements Callable {
   public final ConnectionInfoDaoImpl dao;
   public final String playlistId;
   public final long timestamp;

   public PlaylistTimestampUpdater(long timestamp, ConnectionInfoDaoImpl connectionInfoDaoImpl, String playlistId) {
      this.dao = connectionInfoDaoImpl;
      this.playlistId = playlistId;
      this.timestamp = timestamp;
   }

   @Override
   public final Object call() {
      // Placeholder 1 takes playlistId, or SQL NULL when it is null, and placeholder 2 takes the
      // long value passed to the constructor.
      SupportSQLiteStatement statement = this.dao.playlistDeleteAdapter.acquire();
      String playlistId = this.playlistId;
      if(playlistId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, playlistId);
      }

      statement.bindLong(2, this.timestamp);
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
      // rolls back and the exception reaches the caller.
      this.dao.database.beginTransaction();

      Unit result;
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         // The statement goes back to its adapter on every path, after endTransaction().
         this.dao.playlistDeleteAdapter.release(statement);
      }

      return result;
   }
}
