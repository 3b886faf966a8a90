package app.database.dao;

import Z9.T0_2;

import o3.e_2;

import t3.j_2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Deletes every LiveChannelModelForSc row whose connectionId is not in connectionIds: listed
 * connections are kept, all others are removed.
 */
public final class LiveChannelDeleteByConnections implements Callable {
   public final MediaDaoImpl dao;
   public final List connectionIds;

   public LiveChannelDeleteByConnections(final MediaDaoImpl dao, final List connectionIds) {
      this.dao = dao;
      this.connectionIds = connectionIds;
   }

   @Override
   public final Object call() {
      StringBuilder builder = e_2.d();
      builder.append("DELETE FROM LiveChannelModelForSc WHERE connectionId NOT IN (");
      e_2.a(builder, this.connectionIds.size());
      builder.append(")");
      j_2 statement = this.dao.database.h(builder.toString());
      Iterator iterator = this.connectionIds.iterator();

      // Indexes start at 1 and follow list order; each element must be a Long or the cast throws
      // ClassCastException.
      for (int index = 1; iterator.hasNext(); ++index) {
         Long connectionId = (Long) iterator.next();
         statement.C1(index, connectionId);
      }

      this.dao.database.e();

      try {
         statement.O();
         this.dao.database.Q();
      } finally {
         this.dao.database.k();
      }

      return T0_2.a;
   }
}
