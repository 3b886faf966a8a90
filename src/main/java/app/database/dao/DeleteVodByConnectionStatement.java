package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteVodByConnectionStatement extends androidx.room.M0_2 {
    public DeleteVodByConnectionStatement(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.M0_2
    public final String e() {
        // One placeholder; only VodModel rows with the bound connectionId are removed.
        return "DELETE FROM VodModel WHERE connectionId = ?";
    }
}
