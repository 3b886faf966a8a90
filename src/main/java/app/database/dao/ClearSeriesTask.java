package app.database.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs clearStatement with no bound parameters.
 */
public final class ClearSeriesTask implements Callable {

    public final SeriesDao seriesDao;

    public ClearSeriesTask(SeriesDao seriesDao) {
        this.seriesDao = seriesDao;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.seriesDao.clearStatement.acquire();
        this.seriesDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.seriesDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even when O() throws, so the statement always returns to clearStatement.
            this.seriesDao.database.endTransaction();
            this.seriesDao.clearStatement.release(statement);
        }
    }
}
