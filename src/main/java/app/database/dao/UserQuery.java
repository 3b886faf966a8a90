/*
 * Turns each row of a bound user query into a PUserModel and returns them in an ArrayList, which
 * is empty when nothing matches. call resolves twenty-two column indexes by name once and then
 * steps through every row. Nullable text is read as null or a string, int columns are read
 * directly, and flag columns become booleans where nonzero means true. All values then go to the
 * model constructor. The cursor is closed and the statement released in finally, so an instance
 * serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Raw Callable, so call returns an Object holding the list, which callers must cast.
 */
public final class UserQuery implements Callable {
  /**
   * Only the database field of this object is used here.
   */
  public final DatabaseDaos dao;

  public final RoomSQLiteQuery statement;

  public UserQuery(DatabaseDaos dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    // Runs the statement with no cancellation signal on the database held by the dao.
    Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

    try {
      // Each lookup throws if its column is missing, so the SELECT must return all twenty-two
      // names. The column order in the result does not matter.
      int indexToken = CursorUtil.getColumnIndexOrThrow(cursor, "token");
      int indexUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
      int indexCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
      int indexUserType = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
      int indexFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
      int indexLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
      int indexEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
      int indexProfilePicture = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicture");
      int indexPhoneNo = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNo");
      int indexCredits = CursorUtil.getColumnIndexOrThrow(cursor, "credits");
      int indexUnlimitedCredits = CursorUtil.getColumnIndexOrThrow(cursor, "unlimitedCredits");
      int indexIsUnlimitedCredit = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlimitedCredit");
      int indexCreditExpireDate = CursorUtil.getColumnIndexOrThrow(cursor, "creditExpireDate");
      int indexTrialExpire = CursorUtil.getColumnIndexOrThrow(cursor, "trialExpire");
      int indexLastLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
      int indexStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      int indexIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "isVerified");
      int indexIsMultiDns = CursorUtil.getColumnIndexOrThrow(cursor, "isMultiDns");
      int indexAddedBy = CursorUtil.getColumnIndexOrThrow(cursor, "addedBy");
      int indexCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
      int indexUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
      int indexDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");

      // Capacity comes from the row count. With zero rows the loop body never runs and the empty
      // list is returned.
      final ArrayList list = new ArrayList<>(cursor.getCount());

      while (cursor.moveToNext()) {
        String token;
        // Nullable text columns turn SQL NULL into Java null and otherwise read the stored string.
        if (cursor.isNull(indexToken)) {
          token = null;
        } else {
          token = cursor.getString(indexToken);
        }

        String userId;
        if (cursor.isNull(indexUserId)) {
          userId = null;
        } else {
          userId = cursor.getString(indexUserId);
        }

        String customerId;
        if (cursor.isNull(indexCustomerId)) {
          customerId = null;
        } else {
          customerId = cursor.getString(indexCustomerId);
        }

        // userType, credits, unlimitedCredits and status are int columns read without a null
        // check.
        int userType = cursor.getInt(indexUserType);
        String firstName;
        if (cursor.isNull(indexFirstName)) {
          firstName = null;
        } else {
          firstName = cursor.getString(indexFirstName);
        }

        String lastName;
        if (cursor.isNull(indexLastName)) {
          lastName = null;
        } else {
          lastName = cursor.getString(indexLastName);
        }

        String email;
        if (cursor.isNull(indexEmail)) {
          email = null;
        } else {
          email = cursor.getString(indexEmail);
        }

        String profilePicture;
        if (cursor.isNull(indexProfilePicture)) {
          profilePicture = null;
        } else {
          profilePicture = cursor.getString(indexProfilePicture);
        }

        String phoneNo;
        if (cursor.isNull(indexPhoneNo)) {
          phoneNo = null;
        } else {
          phoneNo = cursor.getString(indexPhoneNo);
        }

        int credits = cursor.getInt(indexCredits);
        int unlimitedCredits = cursor.getInt(indexUnlimitedCredits);
        boolean isUnlimitedCredit;
        // Any nonzero integer counts as true, for example 1 or 2, and only 0 is false. isVerified
        // and isMultiDns below use the same rule.
        if (cursor.getInt(indexIsUnlimitedCredit) != 0) {
          isUnlimitedCredit = true;
        } else {
          isUnlimitedCredit = false;
        }

        // Date-like values such as creditExpireDate, trialExpire, lastLogin and the created,
        // updated and deleted stamps are kept as text and not parsed here.
        String creditExpireDate;
        if (cursor.isNull(indexCreditExpireDate)) {
          creditExpireDate = null;
        } else {
          creditExpireDate = cursor.getString(indexCreditExpireDate);
        }

        String trialExpire;
        if (cursor.isNull(indexTrialExpire)) {
          trialExpire = null;
        } else {
          trialExpire = cursor.getString(indexTrialExpire);
        }

        String lastLogin;
        if (cursor.isNull(indexLastLogin)) {
          lastLogin = null;
        } else {
          lastLogin = cursor.getString(indexLastLogin);
        }

        int status = cursor.getInt(indexStatus);
        boolean isVerified;
        if (cursor.getInt(indexIsVerified) != 0) {
          isVerified = true;
        } else {
          isVerified = false;
        }

        boolean isMultiDns;
        if (cursor.getInt(indexIsMultiDns) != 0) {
          isMultiDns = true;
        } else {
          isMultiDns = false;
        }

        String addedBy;
        if (cursor.isNull(indexAddedBy)) {
          addedBy = null;
        } else {
          addedBy = cursor.getString(indexAddedBy);
        }

        String createdAt;
        if (cursor.isNull(indexCreatedAt)) {
          createdAt = null;
        } else {
          createdAt = cursor.getString(indexCreatedAt);
        }

        String updatedAt;
        if (cursor.isNull(indexUpdatedAt)) {
          updatedAt = null;
        } else {
          updatedAt = cursor.getString(indexUpdatedAt);
        }

        String deletedAt;
        if (cursor.isNull(indexDeletedAt)) {
          deletedAt = null;
        } else {
          deletedAt = cursor.getString(indexDeletedAt);
        }

        // The argument order must line up with the PUserModel constructor. Many adjacent
        // parameters are Strings, so a swap would compile but misplace data.
        list.add(new PUserModel(token, userId, customerId, userType, firstName, lastName, email, profilePicture, phoneNo, credits, unlimitedCredits, isUnlimitedCredit, creditExpireDate, trialExpire, lastLogin, status, isVerified, isMultiDns, addedBy, createdAt, updatedAt, deletedAt));
      }

      return list;
    } finally {
      // Runs on both success and failure, closing the cursor before the statement is released.
      cursor.close();
      this.statement.release();
    }
  }
}
