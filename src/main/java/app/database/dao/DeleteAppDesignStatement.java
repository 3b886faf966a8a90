package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteAppDesignStatement extends androidx.room.M0_2 {
    public DeleteAppDesignStatement(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.M0_2
    public final String e() {
        // There is no WHERE clause, so every AppDesignModel row is deleted.
        return "DELETE FROM AppDesignModel";
    }
}
