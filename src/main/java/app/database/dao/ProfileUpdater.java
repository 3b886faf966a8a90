/*
 * Binds a uid, a profile id, a profile name (used twice) and a local profile id into the reusable
 * statement from clearAdapter. It runs that statement once in a transaction and returns the number
 * of rows it changed. Null strings are bound as SQL NULL and never as text.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ProfileUpdater implements Callable {
   public final UserDataManageDao database;
   public final long uid;
   public final String profileId;
   public final String profileName;
   public final long localProfileId;

   public ProfileUpdater(UserDataManageDao userDataManageDao, long uid, String profileId, String profileName, long localProfileId) {
      this.database = userDataManageDao;
      this.uid = uid;
      this.profileId = profileId;
      this.profileName = profileName;
      this.localProfileId = localProfileId;
   }

   @Override
   public final Object call() {
      // The placeholder layout is fixed by clearAdapter's SQL: 1 is uid, 2 is profileId, 3 and 4
      // are profileName, and 5 is localProfileId. A change to that SQL must be matched here.
      SupportSQLiteStatement statement = this.database.clearAdapter.acquire();
      statement.bindLong(1, this.uid);
      String value = this.profileId;
      if(value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value);
      }

      // the same value fills the third and fourth placeholders
      value = this.profileName;
      if(value == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value);
      }

      value = this.profileName;
      if(value == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value);
      }

      statement.bindLong(5, this.localProfileId);
      // If the statement throws, no success mark is set, so endTransaction rolls back and no
      // Integer is returned.
      this.database.database.beginTransaction();

      Integer result;
      try {
         result = statement.executeUpdateDelete();
         this.database.database.setTransactionSuccessful();
      } finally {
         this.database.database.endTransaction();
         // The statement goes back to clearAdapter after endTransaction(), on success and on failure alike.
         this.database.clearAdapter.release(statement);
      }

      return result;
   }
}
