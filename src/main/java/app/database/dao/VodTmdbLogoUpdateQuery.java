package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.M0_2;

public final class VodTmdbLogoUpdateQuery extends M0_2 {
    public VodTmdbLogoUpdateQuery(final PSDatabase database) {
        super(database);
    }

    @Override
    public final String e() {
        // Parameters in order are the new logo, then connectionId and uid, which together pick the
        // row.
        return "UPDATE VodModel SET tmdbLogo = ? WHERE connectionId = ? AND uid = ?";
    }
}
