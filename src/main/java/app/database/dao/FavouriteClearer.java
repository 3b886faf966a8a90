/*
 * Clears the favourite flag and favouriteId on UserDataManageModel rows that belong to one
 * connection and one local profile and whose favouriteId is in a given list. Matching rows are
 * also limited by profileId: a null profileId selects only rows with a null profileId. The SQL is
 * built at run time and executed in a transaction, and call() returns how many rows changed.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;

import java.util.List;
import java.util.concurrent.Callable;

public final class FavouriteClearer implements Callable {
   public final UserDataManageDao database;
   public final List ids;
   public final long connectionId;
   public final String profileId;
   public final long localProfileId;

   public FavouriteClearer(UserDataManageDao userDataManageDao, List ids, long connectionId, String profileId, long localProfileId) {
      this.database = userDataManageDao;
      this.ids = ids;
      this.connectionId = connectionId;
      this.profileId = profileId;
      this.localProfileId = localProfileId;
   }

   @Override
   public final Object call() {
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("UPDATE UserDataManageModel SET favourite = 0, favouriteId = NULL WHERE connectionId = ");
      builder.append("?");
      // The IN list gets one placeholder per id, which shifts every index after it by the size of
      // the list.
      builder.append(" AND favouriteId IN (");
      int size = this.ids.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(")");
      builder.append(" ");
      builder.append(" AND (");
      builder.append("?");
      // AND binds tighter than OR, so the group means "(? IS NULL AND profileId IS NULL) OR
      // profileId = ?". A null profileId never satisfies "profileId = NULL", so only the first
      // branch can match in that case.
      builder.append(" IS NULL AND profileId IS NULL OR profileId = ");
      builder.append("?");
      builder.append(")");
      builder.append(" AND localProfileId = ");
      builder.append("?");
      SupportSQLiteStatement statement = this.database.database.compileStatement(builder.toString());
      statement.bindLong(1, this.connectionId);

      // Index 1 holds connectionId, so the ids fill indexes 2 through size + 1. With three ids,
      // they go to 2, 3 and 4, profileId goes to 5 and 6, and localProfileId goes to 7.
      int index = 2;
      for(String id : (List<String>)this.ids) {
         if(id == null) {
            // A null id is bound as SQL NULL. Inside IN it never equals any favouriteId, so it
            // adds no match.
            statement.bindNull(index);
         } else {
            statement.bindString(index, id);
         }
         index++;
      }

      // profileId is bound twice: once for the IS NULL test and once for the comparison
      int profileIndex = size + 2;
      String profile = this.profileId;
      if(profile == null) {
         statement.bindNull(profileIndex);
      } else {
         statement.bindString(profileIndex, profile);
      }

      profileIndex = size + 3;
      profile = this.profileId;
      if(profile == null) {
         statement.bindNull(profileIndex);
      } else {
         statement.bindString(profileIndex, profile);
      }

      int localProfileIndex = size + 4;
      statement.bindLong(localProfileIndex, this.localProfileId);
      // If the update throws, setTransactionSuccessful is never reached and endTransaction rolls
      // the change back.
      this.database.database.beginTransaction();

      Integer result;
      try {
         result = statement.executeUpdateDelete();
         this.database.database.setTransactionSuccessful();
      } finally {
         this.database.database.endTransaction();
      }

      return result;
   }
}
