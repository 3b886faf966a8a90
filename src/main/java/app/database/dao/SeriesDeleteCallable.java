package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SeriesDeleteCallable implements Callable {

    public final SeriesDao seriesDao;

    public SeriesDeleteCallable(SeriesDao seriesDao) {
        this.seriesDao = seriesDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SeriesDao seriesDao = this.seriesDao;
        // Nothing is bound, so the statement runs as returned. release(statement) in finally runs after
        // database.endTransaction(), even when executeUpdateDelete() throws.
        SupportSQLiteStatement statement = seriesDao.clearStatement.acquire();
        seriesDao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            seriesDao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            seriesDao.db.endTransaction();
            seriesDao.clearStatement.release(statement);
        }
    }
}
