/*
 * Binds a connection id, a stream type and a timestamp into the shared statement held by a
 * CloudDaoImpl. It runs that statement as one update inside a transaction, then returns the
 * statement to its owner.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateRefreshCallable implements Callable<Unit> {
    public final long updatedAt;

    public final CloudDaoImpl dao;

    public final String connectionId;

    public final String streamType;

    public UpdateRefreshCallable(CloudDaoImpl dao, String connectionId, String streamType, long updatedAt) {
        this.dao = dao;
        this.connectionId = connectionId;
        this.streamType = streamType;
        this.updatedAt = updatedAt;
    }

    @Override
    @NonNull
    public Unit call() {
        // acquire hands out the shared compiled statement; it is matched by the release in the
        // finally block below.
        final SupportSQLiteStatement _stmt = dao.cloudDao.acquire();
        int _argIndex = 1;
        // A null string binds SQL NULL instead of being passed to bindString.
        if (connectionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, connectionId);
        }
        _argIndex = 2;
        // streamType is bound twice, at positions 2 and 3.
        if (streamType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, streamType);
        }
        _argIndex = 3;
        if (streamType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, streamType);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, updatedAt);
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            // Runs after endTransaction even when the update throws, so the shared statement is
            // handed back on every path.
            dao.cloudDao.release(_stmt);
        }
        return Unit.INSTANCE;
    }
}
