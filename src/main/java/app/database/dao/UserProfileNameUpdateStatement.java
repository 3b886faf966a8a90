/*
 * Supplies reusable SQL that sets profileName on the UserProfileModel row matched by profileId and
 * uid.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UserProfileNameUpdateStatement extends SharedSQLiteStatement {
  public UserProfileNameUpdateStatement( final PSDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // AND binds tighter than OR, so the same profile id must be bound at both the second and third
    // placeholders: null matches rows whose profileId is NULL, and any other value matches by
    // equality.
    final String _query = "UPDATE UserProfileModel SET profileName = ? WHERE (? IS NULL AND profileId IS NULL OR profileId = ?) AND uid = ?";
    return _query;
  }
}
