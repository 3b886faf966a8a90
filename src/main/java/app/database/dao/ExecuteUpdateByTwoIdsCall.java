package app.database.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds profileId, seriesId and uid to slots 1, 2 and 3 of updateStatusStatement's statement. Here
 * seriesId is a long, unlike the string seriesId in ExecuteUpdateByKeysCall.
 */
public final class ExecuteUpdateByTwoIdsCall implements Callable {
    public final ChannelDaoImpl dao;
    public final String profileId;
    public final long seriesId;
    public final long uid;

    public ExecuteUpdateByTwoIdsCall(ChannelDaoImpl channelDaoImpl, String profileId, long seriesId, long uid) {
        this.dao = channelDaoImpl;
        this.profileId = profileId;
        this.seriesId = seriesId;
        this.uid = uid;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.updateStatusStatement.acquire();
        String profileId = this.profileId;
        // A null profileId is bound as SQL NULL via bindNull.
        if (profileId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, profileId);
        }
        statement.bindLong(2, this.seriesId);
        statement.bindLong(3, this.uid);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Rolls back unless setTransactionSuccessful ran, then returns the statement to its
            // adapter.
            this.dao.database.endTransaction();
            this.dao.updateStatusStatement.release(statement);
        }
    }
}
