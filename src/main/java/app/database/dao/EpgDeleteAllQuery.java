package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class EpgDeleteAllQuery extends androidx.room.M0_2 {
    public EpgDeleteAllQuery(final PSDatabase db) {
        super(db);
    }

    @Override
    public final String e() {
        // There is no WHERE clause, so every row of EPGModelDescription is removed.
        return "DELETE FROM EPGModelDescription";
    }
}
