package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Bind order is 1 domainUrl, 2 username, 3 password, and 4 the uid of the row to change.
 */
public final class UpdateConnectionCredentialsStatement extends SharedSQLiteStatement {
    public UpdateConnectionCredentialsStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET domainUrl = ?, username = ?, password = ? WHERE uid= ?";
    }
}
