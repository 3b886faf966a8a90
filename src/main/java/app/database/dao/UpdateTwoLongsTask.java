package app.database.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds firstValue at position 1 and secondValue at position 2 of __deleteRoomSQLiteQuery. Swapping the
 * two arguments changes which parameter each value fills.
 */
public final class UpdateTwoLongsTask implements Callable {

    public final long firstValue;

    public final long secondValue;

    public final HistoryDaoImpl historyDao;

    public UpdateTwoLongsTask(HistoryDaoImpl historyDao, long firstValue, long secondValue) {
        this.historyDao = historyDao;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.historyDao.__deleteRoomSQLiteQuery.acquire();
        statement.bindLong(1, this.firstValue);
        statement.bindLong(2, this.secondValue);
        HistoryDaoImpl historyDao_Impl = this.historyDao;
        historyDao_Impl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Runs only after executeUpdateDelete() completes without an exception.
            historyDao_Impl.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even when executeUpdateDelete() throws, so the statement always goes back to __deleteRoomSQLiteQuery.
            historyDao_Impl.__db.endTransaction();
            historyDao_Impl.__deleteRoomSQLiteQuery.release(statement);
        }
    }
}
