package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteVodStatement extends androidx.room.M0_2 {
    public DeleteVodStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String e() {
        // There is no WHERE clause, so every VodModel row is removed.
        return "DELETE FROM VodModel";
    }
}
