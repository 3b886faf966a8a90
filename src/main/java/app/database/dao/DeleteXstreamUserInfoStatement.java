package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteXstreamUserInfoStatement extends androidx.room.M0_2 {
    public DeleteXstreamUserInfoStatement(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.M0_2
    public final String e() {
        // There is no WHERE clause, so every row of XstreamUserInfoModel is deleted.
        return "DELETE FROM XstreamUserInfoModel";
    }
}
