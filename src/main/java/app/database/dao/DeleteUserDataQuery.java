package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteUserDataQuery extends androidx.room.M0_2 {
    public DeleteUserDataQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public String e() {
        // One placeholder: callers bind userId at position 1.
        return "DELETE FROM PUserModel WHERE userId = ?";
    }
}
