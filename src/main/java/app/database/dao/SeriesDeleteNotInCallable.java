package app.database.dao;

import Z9.T0_2;

import java.util.List;
import java.util.concurrent.Callable;

import o3.e_2;
import t3.j_2;

/**
 * Deletes every SeriesModel row whose connectionId is not in the given list.
 */
public final class SeriesDeleteNotInCallable implements Callable {

    public final SeriesDao seriesDao;

    public final List connectionIds;

    public SeriesDeleteNotInCallable(SeriesDao seriesDao, List connectionIds) {
        this.seriesDao = seriesDao;
        this.connectionIds = connectionIds;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StringBuilder builder = e_2.d();
        builder.append("DELETE FROM SeriesModel WHERE connectionId NOT IN (");
        e_2.a(builder, this.connectionIds.size());
        String sql = builder.append(")").toString();
        j_2 statement = this.seriesDao.db.h(sql);
        // Bind each connection id to its placeholder.
        int index = 1;
        // The raw list is cast per element, so a non-Long element throws ClassCastException here,
        // before anything is deleted.
        for (Long connectionId : (List<Long>) this.connectionIds) {
            statement.C1(index, connectionId);
            index++;
        }
        SeriesDao seriesDao = this.seriesDao;
        seriesDao.db.e();
        try {
            // Q() is reached only if O() returns normally; k() in finally runs either way.
            statement.O();
            seriesDao.db.Q();
            return T0_2.a;
        } finally {
            seriesDao.db.k();
        }
    }
}
