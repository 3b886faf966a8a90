package app.database.dao;

import Z9.T0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ListInsertTask implements Callable {

    public final SeriesDao database;

    public final List list;

    public ListInsertTask(final SeriesDao seriesDao, final ArrayList arrayList) {
        this.database = seriesDao;
        this.list = arrayList;
    }

    @Override
    public final Object call() {
        SeriesDao seriesDao = this.database;
        seriesDao.db.e();
        try {
            // Q runs only if j takes the whole list without throwing. k in finally runs either
            // way.
            seriesDao.seriesInserter.j(this.list);
            seriesDao.db.Q();
            return T0_2.a;
        } finally {
            seriesDao.db.k();
        }
    }
}
