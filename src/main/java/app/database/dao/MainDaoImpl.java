/*
 * Holds a Room database and a DeleteAppDesignStatement prepared on that same database, both set at
 * construction and exposed as public final fields.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.RoomDatabase;

public final class MainDaoImpl implements AlertDao {
    public final RoomDatabase database;
    public final DeleteAppDesignStatement purpleDao;

    public MainDaoImpl(PSDatabase database) {
        this.database = database;
        new AppDesignInsertAdapter(database);
        new AppDesignDeleteByTypeQuery(database);
        this.purpleDao = new DeleteAppDesignStatement(database);
    }
}
