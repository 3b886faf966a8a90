package app.database.dao;

import androidx.room.M0_2;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeletedFlagUpdateStatement extends M0_2 {
    public DeletedFlagUpdateStatement(final PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String e() {
        // Placeholder 1 takes the deletedFromLocal value, placeholder 2 the uid.
        return "UPDATE ConnectionInfoModel SET deletedFromLocal = ? WHERE uid = ?";
    }
}
