/*
 * Supplies Room's reusable statement that sets domainUrl on the ConnectionInfoModel row with a
 * given uid.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateDomainUrlStatement extends SharedSQLiteStatement {
    public UpdateDomainUrlStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholder 1 is the new domainUrl and placeholder 2 is the uid; an unmatched uid
        // updates no rows.
        return "UPDATE ConnectionInfoModel SET domainUrl = ? WHERE uid= ?";
    }
}
