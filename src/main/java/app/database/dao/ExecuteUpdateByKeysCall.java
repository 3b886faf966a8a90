/*
 * Binds seriesId, uid and profileId to slots 1, 2 and 3 of the series DAO's shared update
 * statement, runs it in a transaction and returns kotlin Unit. The constructor takes its arguments
 * in that same slot order.
 */
package app.database.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ExecuteUpdateByKeysCall implements Callable {
    public final SeriesDao dao;
    public final String profileId;
    public final String seriesId;
    public final long uid;

    public ExecuteUpdateByKeysCall(SeriesDao seriesDao, String seriesId, long uid, String profileId) {
        this.dao = seriesDao;
        this.seriesId = seriesId;
        this.uid = uid;
        this.profileId = profileId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.updateAdapter.acquire();
        String seriesId = this.seriesId;
        // A null seriesId goes in as SQL NULL through bindNull rather than bindString.
        if (seriesId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, seriesId);
        }
        statement.bindLong(2, this.uid);
        String profileId = this.profileId;
        // profileId gets the same null handling in slot 3.
        if (profileId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, profileId);
        }
        this.dao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Commits only when executeUpdateDelete returned normally; an exception leaves the
            // mark unset and endTransaction rolls back.
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
            this.dao.updateAdapter.release(statement);
        }
    }
}
