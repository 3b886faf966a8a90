/*
 * Supplies Room's reusable statement that deletes every VodModel row; it has no parameters to
 * bind.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteVodStatement extends SharedSQLiteStatement {
    public DeleteVodStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM VodModel";
    }
}
