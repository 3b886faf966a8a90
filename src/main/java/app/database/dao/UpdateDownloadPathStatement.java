/*
 * Supplies Room with a reusable UPDATE that sets downloadPath on CloudRecordModel rows matching
 * both uniqueId and uid; parameters bind in that order: path, uniqueId, uid.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateDownloadPathStatement extends androidx.room.SharedSQLiteStatement {
    public UpdateDownloadPathStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE CloudRecordModel SET downloadPath = ? WHERE uniqueId = ? AND uid = ?";
    }
}
