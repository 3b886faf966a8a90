/*
 * Supplies Room with a reusable UPDATE that sets isDeletedFromServer to the text '1' on the
 * ConnectionInfoModel row whose uid is bound as parameter 1.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SetDeletedFromServerStatement extends androidx.room.SharedSQLiteStatement {
    public SetDeletedFromServerStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET isDeletedFromServer = '1' WHERE uid = ?";
    }
}
