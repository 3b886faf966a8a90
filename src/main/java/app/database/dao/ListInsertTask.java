/*
 * Inserts a whole list through the series DAO's insertAdapter in one transaction, so either every
 * item is written or, on an exception, none are kept.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ListInsertTask implements Callable {

    public final SeriesDao database;

    public final List list;

    /**
     * The list reference is stored as given, so changes made to it before call runs change what
     * gets inserted.
     */
    public ListInsertTask(final SeriesDao seriesDao, final ArrayList arrayList) {
        this.database = seriesDao;
        this.list = arrayList;
    }

    @Override
    public final Object call() {
        SeriesDao seriesDao = this.database;
        seriesDao.db.beginTransaction();
        try {
            seriesDao.insertAdapter.insert(this.list);
            seriesDao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            seriesDao.db.endTransaction();
        }
    }
}
