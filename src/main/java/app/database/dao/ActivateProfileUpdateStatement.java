package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ActivateProfileUpdateStatement extends androidx.room.M0_2 {
    public ActivateProfileUpdateStatement(final PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String e() {
        // This touches every row: activateProfile becomes 1 where uid matches the bound value and
        // 0 on all other rows.
        return "UPDATE UserProfileModel SET activateProfile = (uid = ?)";
    }
}
