/*
 * Deletes LiveChannelModelForSc rows by channelUid and localProfileId. Inside the parentheses AND
 * binds before OR, so binding one profileId to slots 3 and 4 matches NULL profileIds when that
 * value is null, and equal profileIds otherwise.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class LiveChannelDeleteStatement extends SharedSQLiteStatement {
    public LiveChannelDeleteStatement(PSDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM LiveChannelModelForSc WHERE channelUid = ? AND localProfileId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?)";
    }
}
