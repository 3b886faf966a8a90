package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

public final class PlaylistTimestampUpdater implements Callable {
   public final ConnectionInfoDaoImpl dao;
   public final String playlistId;
   public final long timestamp;

   /**
    * The constructor takes timestamp first, unlike the field order, and callers must keep that
    * order.
    */
   public PlaylistTimestampUpdater(long timestamp, ConnectionInfoDaoImpl connectionInfoDaoImpl, String playlistId) {
      this.dao = connectionInfoDaoImpl;
      this.playlistId = playlistId;
      this.timestamp = timestamp;
   }

   @Override
   public final Object call() {
      // Placeholder 1 takes the playlist id, or the null branch when it is null. Placeholder 2
      // takes the timestamp.
      t3.j_2 statement = this.dao.playlistDeleteAdapter.b();
      String playlistId = this.playlistId;
      if(playlistId == null) {
         statement.e2(1);
      } else {
         statement.n1(1, playlistId);
      }

      statement.C1(2, this.timestamp);
      this.dao.database.e();

      T0_2 result;
      try {
         statement.O();
         this.dao.database.Q();
         // Reached only if both calls before it return. Otherwise the exception passes out after
         // the finally block.
         result = T0_2.a;
      } finally {
         this.dao.database.k();
         // The statement goes back to its adapter on every path, after k().
         this.dao.playlistDeleteAdapter.h(statement);
      }

      return result;
   }
}
