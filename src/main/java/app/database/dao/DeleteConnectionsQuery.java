package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteConnectionsQuery extends androidx.room.M0_2 {

    public DeleteConnectionsQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String e() {
        // A NULL argument matches no row, because = never compares equal to NULL.
        return "DELETE FROM ConnectionInfoModel WHERE playlistId = ?";
    }
}
