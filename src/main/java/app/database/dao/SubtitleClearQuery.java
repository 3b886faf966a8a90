package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SubtitleClearQuery extends androidx.room.M0_2 {
    public SubtitleClearQuery(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.M0_2
    public final String e() {
        // There is no WHERE clause, so every subtitle row is removed, whatever its connection.
        return "DELETE FROM SubtitleModel";
    }
}
