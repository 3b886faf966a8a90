/*
 * Supplies the SQL for a reusable Room statement that deletes every VodModel row whose
 * connectionId equals the one bound value.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteVodByConnectionStatement extends SharedSQLiteStatement {
    public DeleteVodByConnectionStatement(PSDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM VodModel WHERE connectionId = ?";
    }
}
