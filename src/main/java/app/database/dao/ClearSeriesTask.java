package app.database.dao;

import Z9.T0_2;

import t3.j_2;

import java.util.concurrent.Callable;

/**
 * Runs clearStatement with no bound parameters.
 */
public final class ClearSeriesTask implements Callable {

    public final SeriesDao_Clearable seriesDao;

    public ClearSeriesTask(SeriesDao_Clearable seriesDao) {
        this.seriesDao = seriesDao;
    }

    @Override
    public final Object call() {
        j_2 statement = this.seriesDao.clearStatement.b();
        this.seriesDao.database.e();
        try {
            statement.O();
            this.seriesDao.database.Q();
            return T0_2.a;
        } finally {
            // Runs even when O() throws, so the statement always returns to clearStatement.
            this.seriesDao.database.k();
            this.seriesDao.clearStatement.h(statement);
        }
    }
}
