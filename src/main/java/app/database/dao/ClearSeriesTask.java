package app.database.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's deleteAdapter (DELETE FROM XstreamUserInfoModel) with no bound parameters.
 */
public final class ClearSeriesTask implements Callable {

    public final XstreamUserInfoDaoImpl xstreamUserInfoDao;

    public ClearSeriesTask(XstreamUserInfoDaoImpl xstreamUserInfoDao) {
        this.xstreamUserInfoDao = xstreamUserInfoDao;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.xstreamUserInfoDao.deleteAdapter.acquire();
        this.xstreamUserInfoDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.xstreamUserInfoDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even when executeUpdateDelete() throws, so the statement always returns to deleteAdapter.
            this.xstreamUserInfoDao.database.endTransaction();
            this.xstreamUserInfoDao.deleteAdapter.release(statement);
        }
    }
}
