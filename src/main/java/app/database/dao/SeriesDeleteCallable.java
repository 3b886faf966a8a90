package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

public final class SeriesDeleteCallable implements Callable {

    public final SeriesDao seriesDao;

    public SeriesDeleteCallable(SeriesDao seriesDao) {
        this.seriesDao = seriesDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SeriesDao seriesDao = this.seriesDao;
        // Nothing is bound, so the statement runs as returned. h(statement) in finally runs after
        // database.k(), even when O() throws.
        j_2 statement = seriesDao.userDataInserter.b();
        seriesDao.db.e();
        try {
            statement.O();
            seriesDao.db.Q();
            return T0_2.a;
        } finally {
            seriesDao.db.k();
            seriesDao.userDataInserter.h(statement);
        }
    }
}
