/*
 * Binds the new time and count into the DAO's pooled UPDATE statement, runs it inside a
 * transaction, then ends the transaction and hands the statement back, in that order even when the
 * update throws.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets updatedAt and count of the RefreshDataModel row of one connection and stream type, in one
 * transaction, through the DAO's shared UPDATE statement. A null count is stored as NULL.
 */
public final class RefreshUpdateAction implements Callable<Unit> {
    public final PurpleAiDaoImpl dao;
    public final long updatedAt;
    public final Integer count;
    public final long connectionId;
    public final PSStreamType streamType;

    public RefreshUpdateAction(PurpleAiDaoImpl dao, long updatedAt, Integer count, long connectionId, PSStreamType streamType) {
        this.dao = dao;
        this.updatedAt = updatedAt;
        this.count = count;
        this.connectionId = connectionId;
        this.streamType = streamType;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement statement = dao.__updateAdapterOfUpdateRefreshModel.acquire();
        statement.bindLong(1, updatedAt);
        if (count == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, count);
        }
        statement.bindLong(3, connectionId);
        // Bound as name(), the same text the converters read back with valueOf; a null streamType
        // throws here, before any transaction opens.
        statement.bindString(4, streamType.name());
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // Released only after endTransaction, so the pooled statement goes back once its write
            // is committed or rolled back.
            dao.__updateAdapterOfUpdateRefreshModel.release(statement);
        }
    }
}
