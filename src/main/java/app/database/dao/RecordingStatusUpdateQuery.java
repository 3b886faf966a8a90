package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class RecordingStatusUpdateQuery extends androidx.room.M0_2 {
    public RecordingStatusUpdateQuery(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.M0_2
    public final String e() {
        // Parameters bind in this order: status at 1, connectionId at 2, uid at 3.
        return "UPDATE RecordingScheduleModel SET status = ? WHERE connectionId = ? AND uid = ?";
    }
}
