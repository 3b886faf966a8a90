package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteConnectionInfoStatement extends androidx.room.M0_2 {
    public DeleteConnectionInfoStatement(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.M0_2
    public final String e() {
        // One placeholder; only rows whose uid matches the bound value are removed.
        return "DELETE FROM ConnectionInfoModel WHERE uid = ?";
    }
}
