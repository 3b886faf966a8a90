package app.database.dao;

import androidx.room.M0_2;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ConnectionInfoDeleteStatement extends M0_2 {
  public ConnectionInfoDeleteStatement( final PSDatabase __db) {
    super(__db);
  }

  @Override
  public final String e() {
    // Deletes every connection row whose loginType equals the bound value, not just one row.
    final String _query = "DELETE FROM ConnectionInfoModel WHERE loginType = ?";
    return _query;
  }
}
