package app.database.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's deleteAdapter (DELETE FROM XstreamUserInfoModel) with no bound parameters.
 */
public final class ClearSeriesTask implements Callable {

    public final XstreamUserInfoDaoImpl seriesDao;

    public ClearSeriesTask(XstreamUserInfoDaoImpl seriesDao) {
        this.seriesDao = seriesDao;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.seriesDao.deleteAdapter.acquire();
        this.seriesDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.seriesDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even when executeUpdateDelete() throws, so the statement always returns to deleteAdapter.
            this.seriesDao.database.endTransaction();
            this.seriesDao.deleteAdapter.release(statement);
        }
    }
}
