package app.database.dao;

import java.util.concurrent.Callable;

/**
 * Runs the statement from clearAdapter, binding uid, profileId, profileName twice and
 * localProfileId to positions 1 to 5 in that order.
 */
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
      t3.j_2 statement = this.database.clearAdapter.b();
      statement.C1(1, this.uid);
      String value = this.profileId;
      if(value == null) {
         statement.e2(2);
      } else {
         statement.n1(2, value);
      }

      // the same value fills the third and fourth placeholders
      value = this.profileName;
      if(value == null) {
         statement.e2(3);
      } else {
         statement.n1(3, value);
      }

      value = this.profileName;
      if(value == null) {
         statement.e2(4);
      } else {
         statement.n1(4, value);
      }

      statement.C1(5, this.localProfileId);
      this.database.database.e();

      Integer result;
      try {
         result = statement.O();
         this.database.database.Q();
      } finally {
         this.database.database.k();
         // The statement goes back to clearAdapter after k(), on success and on failure alike.
         this.database.clearAdapter.h(statement);
      }

      return result;
   }
}
