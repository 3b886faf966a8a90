package app.database.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds status, connectionId and uid to slots 1, 2 and 3 of the updateStatusStatement, which sets
 * the status of the RecordingScheduleModel row with that connectionId and uid.
 */
public final class ExecuteUpdateByTwoIdsCall implements Callable {
    public final ChannelDaoImpl dao;
    public final String status;
    public final long connectionId;
    public final long uid;

    public ExecuteUpdateByTwoIdsCall(ChannelDaoImpl channelDaoImpl, String status, long connectionId, long uid) {
        this.dao = channelDaoImpl;
        this.status = status;
        this.connectionId = connectionId;
        this.uid = uid;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.updateStatusStatement.acquire();
        String status = this.status;
        // A null status is bound as SQL NULL via bindNull.
        if (status == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status);
        }
        statement.bindLong(2, this.connectionId);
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
