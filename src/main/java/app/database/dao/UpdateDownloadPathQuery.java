package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateDownloadPathQuery extends androidx.room.M0_2 {
    public UpdateDownloadPathQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public String e() {
        // Positions are downloadPath 1 and uniqueId 2.
        return "UPDATE CloudRecordModel SET downloadPath = ? WHERE uniqueId = ?";

    }
}
