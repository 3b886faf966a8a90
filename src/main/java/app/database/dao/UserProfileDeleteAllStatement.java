package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * Deletes every UserProfileModel row. The statement takes no bind arguments.
 */
public final class UserProfileDeleteAllStatement extends androidx.room.M0_2 {
    public UserProfileDeleteAllStatement(final PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String e() {
        return "DELETE FROM UserProfileModel";
    }
}
